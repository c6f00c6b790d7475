/*
 * Singleton holding the open-ad config fields. Its static show passes a request to
 * InterstitialManager with a ShowCallback that wraps the splash launcher.
 */
package openad;

import android.app.Activity;

import adcore.AdShowRequest;
import app.ads.InterstitialConfig;
import app.ads.InterstitialManager;
import app.dalvotia.Throttle;
import app.media.RemoteLauncher;

/**
 * The app-open ad at the splash. Its config: the unit loaded by OpenAdLifecycleListener (null
 * before a load), the show flag, and the provider (1 or default: this manager; 2: SecondaryAdLoader).
 */
public final class OpenAdManager {
    private static final OpenAdManager INSTANCE = new OpenAdManager();

    public boolean showDialog = false;
    public Throttle adUnit;
    public int provider = 0;

    public static OpenAdManager getInstance() {
        return INSTANCE;
    }

    public static OpenAdManager getConfig() {
        // Returns the same instance as getInstance.
        return INSTANCE;
    }

    /** Shows the loaded open ad; the launcher goes on once it is dismissed, or at once without one. */
    public static void show(Activity activity, AdShowRequest request, RemoteLauncher launcher) {
        // The request fields are copied into the config in this order: unit, placement, dialog,
        // delay, mode, immersive.
        InterstitialConfig config = new InterstitialConfig(request.throttle, request.placement, request.dialog,
                request.delayMillis, request.mode, request.immersive);
        // ShowCallback ties the end of the ad to launcher.onAdFinished.
        InterstitialManager.INSTANCE.showAd(activity, config, new ShowCallback(launcher));
    }
}
