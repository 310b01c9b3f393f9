// Stand-in for the ad SDK's error report, which is not served.
package unnamed;

public class AdErrorInfo {

    private final AdError adError;

    public AdErrorInfo(AdError adError) {
        this.adError = adError;
    }

    public AdError getAdError() {
        return adError;
    }
}
