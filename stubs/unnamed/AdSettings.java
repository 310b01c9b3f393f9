// Stand-in for the ad SDK's ad settings, which are not served: they hold nothing.
package unnamed;

public class AdSettings {
}
