// Stand-in for the ad SDK's ad sizes, which are not served.
package unnamed;

public enum AdSize {
    INTERSTITIAL
}
