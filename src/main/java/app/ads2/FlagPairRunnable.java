/*
 * Packs a kind, two untyped objects and a boolean into one Runnable and dispatches on kind when
 * run. Kind 0 forwards an AppLovin ad event with the flag, 1 records that Firebase Messaging proxy
 * notifications are initialised and sets or clears the notification delegate, 2 calls an InMobi
 * helper, and 3 closes an interstitial's loading dialog and reports the flag through
 * setDialogShown. Nothing is checked at construction; the casts in run throw when first or second
 * has the wrong type.
 */
package app.ads2;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;

import com.applovin.impl.gc;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.media.e5;

import adcore.AdEventListener;
import adcore.AdShowRequest;
import app.ads.InterstitialConfig;
import adcallback.AdCallback;
import compat.ContextHelper;
import notification.DelegateClearer;
import notification.DelegateSetter;

/**
 * Dispatches on kind. first and second must have the types cast in that case. The three-argument
 * constructors fix kind at 0 and 3.
 */
public final class FlagPairRunnable
        implements Runnable
{
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                // Closes the ad dialog and then always reports flag to the callback, if there is
                // one.
                AdShowRequest request = (InterstitialConfig) first;
                AdEventListener adCallback = (AdCallback) second;
                // A null dialog throws NullPointerException, which the catch absorbs, so the
                // callback is still told.
                try {
                    Dialog dialog = request.dialog;
                    Context context = dialog.getContext();
                    // Only a showing dialog is touched. With a null or restricted context it is
                    // made cancelable instead of dismissed.
                    if (dialog.isShowing()) {
                        if (context != null && !context.isRestricted()) {
                            dialog.dismiss();
                        } else {
                            dialog.setCancelable(true);
                            dialog.setCanceledOnTouchOutside(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The callback hears flag whether or not the dialog was closed; an already hidden
                // dialog still yields setDialogShown(flag).
                if (adCallback != null) {
                    adCallback.setDialogShown(flag);
                    return;
                }
                return;
            case 2:
                // first is a String and second an InMobi e5; flag passes through unchanged.
                com.inmobi.media.h2_2.c((String) first, flag, (e5) second);
                return;
            case 1:
                Context context = (Context) first;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) second;
                try {
                    // Calls from another UID return early. The finally block still completes the
                    // task.
                    if (Binder.getCallingUid() != context.getApplicationInfo().uid) {
                        context.getPackageName();
                        return;
                    }
                    // Falls back to the given context when getApplicationContext returns null.
                    Context applicationContext = context.getApplicationContext();
                    if (applicationContext == null) {
                        applicationContext = context;
                    }
                    // Mode 0 is MODE_PRIVATE, so only this app can read the preference file.
                    SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("com.google.firebase.messaging", 0);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("proxy_notification_initialized", true);
                    // apply writes to disk asynchronously, so the flag may land after the task has
                    // completed.
                    editor.apply();
                    // If this returns null the call below throws, and the finally block still
                    // completes the task.
                    NotificationManager notificationManager = (NotificationManager) ContextHelper.getNotificationService(context);
                    // A false flag clears the delegate only while it is com.google.android.gms. A
                    // true flag installs the proxy delegate.
                    if (!flag) {
                        // The delegate is compared as a package string; any other delegate is left
                        // in place.
                        if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                            DelegateClearer.clearDelegate(notificationManager);
                        }
                        return;
                    }
                    // A true flag installs the proxy delegate without looking at the current one.
                    DelegateSetter.setProxyDelegate(notificationManager);
                    return;
                } finally {
                    // Runs on every exit, exceptions included, so the task always completes.
                    // trySetResult ignores a second completion.
                    taskCompletionSource.trySetResult(null);
                }
            default:
                // Kind 0 and any unknown kind land here; kind 5, for example, casts first to
                // MaxAdListener and second to MaxAd.
                gc.i(flag, (MaxAdListener) first, (MaxAd) second);
        }
    }


    /**
     * Builds kind 0, with the listener as first and the ad as second.
     */
    public FlagPairRunnable(final boolean flag, final MaxAdListener maxAdListener, final MaxAd maxAd) {
        this.kind = 0;
        this.flag = flag;
        this.first = maxAdListener;
        this.second = maxAd;
    }

    /**
     * kind comes last in this constructor.
     */
    public FlagPairRunnable(final Object first, final boolean flag, final Object second, final int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    public FlagPairRunnable(InterstitialConfig config, AdCallback callback, boolean flag) {
        // Fixes kind 3, the dialog-closing case, so config and callback sit in first and second as
        // that case expects.
        this.kind = 3;
        this.first = config;
        this.second = callback;
        this.flag = flag;
    }
}
