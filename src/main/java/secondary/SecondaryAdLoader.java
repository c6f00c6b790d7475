/*
 * Singleton that turns an ad request into an InterstitialConfig and shows it with the given
 * ShowCallback.
 */
package secondary;

import android.app.Activity;

import com.ixsavo.control.tv.samsung.smartthings.ui.activity.StartActivity;

import adcore.AdShowRequest;
import app.ads.InterstitialConfig;
import app.ads.InterstitialManager;
import openad.ShowCallback;

/**
 * The second open-ad provider: the request shows as an interstitial; a splash request goes
 * through the interstitial's splash modes (dialog before or after the ad).
 */
public final class SecondaryAdLoader {
    public static final SecondaryAdLoader INSTANCE = new SecondaryAdLoader();

    public void show(Activity activity, AdShowRequest request, ShowCallback callback) {
        // The fields are copied in the same order that OpenAdManager.show uses.
        InterstitialConfig config = new InterstitialConfig(request.throttle, request.placement, request.dialog,
                request.delayMillis, request.mode, request.immersive);
        // The splash path needs both a startup request and a StartActivity. A startup request from
        // any other screen shows as a plain interstitial.
        if (request.isStartup && activity instanceof StartActivity) {
            InterstitialManager.INSTANCE.showFromStart((StartActivity) activity, config, callback);
        } else {
            InterstitialManager.INSTANCE.showAd(activity, config, callback);
        }
    }
}
