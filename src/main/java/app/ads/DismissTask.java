/*
 * Runnable that showFromStart schedules in mode 1, after it has shown the waiting dialog for the
 * configured delay. When it runs, it deals with the dialog first, then hands over to
 * InterstitialManager.showAd. If the start activity's weak reference has cleared, it reports
 * failure straight to the activity's own callback instead.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.ixsavo.control.tv.samsung.smartthings.ui.activity.StartActivity;


import adcallback.AdCallback;

import java.lang.ref.WeakReference;

/**
 * Closes the waiting dialog, then shows the ad if the activity is still alive.
 */
public final class DismissTask implements Runnable {
    public final InterstitialManager manager;
    public final InterstitialConfig config;
    /**
     * Only this weak reference is tested for liveness in run; the strong activity field is what
     * gets passed to showAd.
     */
    public final WeakReference activityRef;
    public final Activity activity;
    public final AdCallback callback;
    public final AdCallback fallbackCallback;

    public DismissTask(
            InterstitialManager interstitialManager,
            InterstitialConfig interstitialConfig,
            WeakReference weakReference,
            StartActivity startActivity,
            InterstitialCallback interstitialCallback,
            AdCallback activityAdCallback) {
        this.manager = interstitialManager;
        this.config = interstitialConfig;
        this.activityRef = weakReference;
        this.activity = startActivity;
        // This is the InterstitialCallback wrapping fallbackCallback, so events from showAd pass
        // through its tracking and mode handling.
        this.callback = interstitialCallback;
        this.fallbackCallback = activityAdCallback;
    }

    @Override
    public final void run() {
        try {
            Dialog dialog = this.config.dialog;
            Context context = dialog.getContext();
            if (dialog.isShowing()) {
                // A null or restricted context skips dismiss; instead the dialog becomes
                // cancelable by back press and outside touch, so the user can still close it.
                if (context != null && !context.isRestricted()) {
                    dialog.dismiss();
                } else {
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if (this.activityRef.get() != null) {
            this.manager.showAd(this.activity, this.config, this.callback);
        } else {
            // Failure goes to the unwrapped activity callback, bypassing InterstitialCallback, and
            // is followed by setDialogShown(false) as in the manager's other failure paths.
            if (fallbackCallback != null) {
                fallbackCallback.onFailed(null);
                fallbackCallback.setDialogShown(false);
            }
        }
    }
}
