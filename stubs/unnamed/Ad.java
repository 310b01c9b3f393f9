// Stand-in for the ad SDK's ad type, which is not served.
package unnamed;

public interface Ad {
}
