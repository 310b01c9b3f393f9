// Stand-in for the ad SDK's ad types, which are not served.
package unnamed;

public enum AdType {
    INTERSTITIAL
}
