// Stand-in for the ad SDK's ad categories, which are not served.
package unnamed;

public enum AdCategory {
    ADS
}
