package ads;

public interface AdListener2 {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode, String message);

    void onAdOpened();
    
    void onAdClicked();

    void onAdClosed();
}
