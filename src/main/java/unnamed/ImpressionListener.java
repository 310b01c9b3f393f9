/*
 * Receives the ad whose impression was reported; marked deprecated.
 */
package unnamed;

@Deprecated
public interface ImpressionListener {
    void onImpression(Ad ad);
}
