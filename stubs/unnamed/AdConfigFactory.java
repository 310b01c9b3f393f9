// Stand-in for the ad SDK's settings factory, which is not served.
package unnamed;

public final class AdConfigFactory {

    public static AdSettings create(AdSize adSize) {
        return new AdSettings();
    }
}
