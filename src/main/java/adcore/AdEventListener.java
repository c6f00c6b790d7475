package adcore;

/**
 * Events of one full-screen show. setDialogShown ends the flow: true when the ad was shown, false
 * when it was not; the caller goes on either way.
 */
public interface AdEventListener<T> {
    void onLoaded(AdLoadResult<T> result);

    void onAdClicked();

    void onAdClosed();

    void onAdImpression();

    void onAdShowed();

    void onFailed(AdFailure failure);

    void setDialogShown(boolean shown);
}
