/*
 * Loads banner, interstitial and rewarded ads through SCAR; each call takes a context, the ad
 * metadata and a Unity ads handler for its format, and the banner call also takes a RelativeLayout
 * with a width and height.
 */
package ads;

import android.content.Context;
import android.widget.RelativeLayout;

import app.ads3.ScarAdMetadata;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public interface ScarAdapter {
    void loadBanner(Context context, RelativeLayout relativeLayout, ScarAdMetadata config, int width, int height, ScarBannerAdHandler scarBannerAdHandler);

    void loadInterstitial(Context context, ScarAdMetadata config, ScarInterstitialAdHandler scarInterstitialAdHandler);

    void loadRewarded(Context context, ScarAdMetadata config, ScarRewardedAdHandler scarRewardedAdHandler);
}
