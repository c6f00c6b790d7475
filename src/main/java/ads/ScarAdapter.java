package ads;

import android.content.Context;
import android.widget.RelativeLayout;

import app.ads3.AdConfig2;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public interface ScarAdapter {
    void loadBanner(Context context, RelativeLayout relativeLayout, AdConfig2 config, int i, int i2, ScarBannerAdHandler scarBannerAdHandler);

    void loadInterstitial(Context context, AdConfig2 config, ScarInterstitialAdHandler scarInterstitialAdHandler);

    void loadRewarded(Context context, AdConfig2 config, ScarRewardedAdHandler scarRewardedAdHandler);
}
