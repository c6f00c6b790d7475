/*
 * Process-wide lifecycle callback that counts started screens to detect a return from the
 * background and then offers the app-open ad. load must run first: it creates the Throttle shared
 * with OpenAdManager and preloads the ad. On a return, showOnReturn checks the gates, shows a
 * non-cancelable loading dialog and schedules a DialogDismissRunnable after the settings' delay.
 * proceed shows the ad with the settings' listener, or reports a failure to that listener when a
 * gate refuses.
 */
package openad;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.ads.AdActivity;

import java.lang.ref.WeakReference;

import adcallback.AdCallback;
import adcore.AdShowRequest;
import adcore.AdTracker;
import adcore.BaseAdProvider;
import app.ads.InterstitialConfig;
import app.ads.InterstitialManager;
import app.callbacks.DialogDismissRunnable;
import app.dalvotia.AdManager;
import app.dalvotia.Throttle;
import app.gate.AdGate;
import app.sdk.OpenAdConfig;
import scheduler.AdScheduler;

/**
 * The app-open ad: loads it, and when the user comes back to the app shows it on the screen they
 * return to (never on the settings' excluded screens, nor within the interval between full-screen
 * ads): a loading dialog for the settings' delayMillis, then the ad. The settings' listener hears
 * the ad's events.
 */
public final class OpenAdLifecycleListener implements Application.ActivityLifecycleCallbacks {
    public static final OpenAdLifecycleListener instance = new OpenAdLifecycleListener();

    /**
     * The shared ad unit. It stays null until load runs, and while it is null showOnReturn does
     * nothing.
     */
    public Throttle throttle;
    /** Started screens, counted from the app's start (MyApplication adds this to AppHolder's listeners). */
    int started;
    /**
     * Set when the started count drops to zero, and cleared on the next start, so each return
     * triggers one attempt.
     */
    boolean leftApp;

    public void load(Context context, String adUnit) {
        Context appContext = context.getApplicationContext();
        // A new unit name replaces the throttle and OpenAdManager's copy of it; the same name
        // reuses it. TextUtils.equals treats two nulls as equal.
        if (throttle == null || !TextUtils.equals(throttle.name, adUnit)) {
            throttle = new Throttle(adUnit);
            OpenAdManager.getInstance().adUnit = throttle;
        }
        InterstitialManager.INSTANCE.preload(appContext, throttle);
    }

    /** After the loading dialog: shows the ad unless the gate (may be null) says no. */
    public void proceed(Activity activity, AdShowRequest holder, AdGate gate) {
        AdCallback listener = AdManager.INSTANCE.getSettings().openAd.listener;
        // A null gate means show. A refusing gate reports a failure and a hidden dialog to the
        // listener, if there is one, and shows nothing.
        if (gate != null && !gate.shouldShow()) {
            if (listener != null) {
                listener.onFailed(null);
                listener.setDialogShown(false);
            }
            return;
        }
        InterstitialManager.INSTANCE.showAd(activity,
                new InterstitialConfig(holder.throttle, holder.placement, null, 0L, 0, holder.immersive), listener);
    }

    private void showOnReturn(Activity activity) {
        AdManager manager = AdManager.INSTANCE;
        OpenAdConfig openAd = manager.getSettings().openAd;
        // Skipped when ads are not allowed, no unit is loaded, the screen is the ad's own activity
        // or an excluded one, no ad is ready, or the interval since the last full-screen ad has
        // not passed.
        if (!manager.isAllowed() || throttle == null || activity instanceof AdActivity
                || openAd.excludedActivities.contains(activity.getClass()) || !InterstitialManager.INSTANCE.hasAd(throttle)
                || !BaseAdProvider.intervalPassed(AdTracker.current().timeMillis)) {
            return;
        }
        Dialog dialog = new Dialog(activity, openAd.themeRes);
        dialog.setContentView(openAd.loadingLayoutRes);
        dialog.setCancelable(false);
        dialog.show();
        AdShowRequest holder = new AdShowRequest(throttle, openAd.tag, dialog, openAd.delayMillis, 0, false);
        // The activity is held weakly, so the pending runnable does not keep a closed screen
        // alive. The runnable is posted on the main thread.
        AdScheduler.getInstance().schedule(new DialogDismissRunnable(this, holder, new WeakReference<>(activity), null,
                openAd.listener, 1), openAd.delayMillis);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the old count, so only the first start after all screens
        // stopped, with leftApp set, offers the ad. At launch leftApp is false.
        if (started++ == 0 && leftApp) {
            leftApp = false;
            showOnReturn(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Switching screens starts the new one before the old one stops, so the count stays above
        // zero. The guard keeps the count from going negative.
        if (started > 0 && --started == 0) {
            leftApp = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
