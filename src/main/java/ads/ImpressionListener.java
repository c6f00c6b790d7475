/*
 * Ad listener contract that adds a notification for when an ad impression occurs.
 */
package ads;

public interface ImpressionListener extends ScarAdListener {
    void onAdImpression();
}
