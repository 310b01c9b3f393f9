// Stand-in for the ad SDK's error codes, which are not served.
package unnamed;

public enum AdError {
    NOT_LOADED
}
