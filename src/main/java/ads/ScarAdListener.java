/*
 * Receives one SCAR ad's load result, opening, click and close.
 */
package ads;

public interface ScarAdListener {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode, String message);

    void onAdOpened();
    
    void onAdClicked();

    void onAdClosed();
}
