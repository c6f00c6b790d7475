/*
 * A singleton provider that loads and shows interstitial ads through the mobile ads SDK. showAd
 * checks, in order: permission from AdManager, the show interval, a live activity, a throttle, the
 * global block flag and a ready ad. It then installs a full-screen callback that relays events
 * through ShowEventForwarder. showFromStart picks a path by the config's mode, possibly showing a
 * waiting dialog and deferring showAd through DismissTask. loadAd returns a cached ad, or joins a
 * load already under way by storing its listener in the shared loadListener field, or starts a new
 * load whose result arrives in LoadCallback.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.StartActivity;


import adcallback.AdCallback;

import adcore.FullScreenLoadRequest;
import adcore.AdLoadCallback;
import adcore.AdLoadListener;
import adcore.AdLoadRequest;
import adcore.FullScreenAdBlock;
import adcore.AdFormatConfig;
import adcore.AdTracker;
import adcore.BaseAdProvider;
import adcore.ShowEventForwarder;

import app.dalvotia.AdManager;
import app.dalvotia.Throttle;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

import scheduler.AdScheduler;

public final class InterstitialManager
extends BaseAdProvider {
    /**
     * Created at class load; getInstance always returns this same object.
     */
    public static final InterstitialManager INSTANCE = new InterstitialManager();

    public static  synchronized InterstitialManager getInstance() {
        return INSTANCE;
    }

    /**
     * Read from AdManager settings on every call, so a settings change is seen at once; loadAd
     * tests it for null once.
     */
    public static ActivityList getActivityList() {
        return AdManager.INSTANCE.getSettings().interstitial;
    }

    /**
     * Every refusal is reported to adCallback, which may be null, as onFailed(null) followed by
     * setDialogShown(false), so the caller can drop its waiting dialog. On success, adCallback
     * first gets onLoaded with the ad and then the show events relayed from the SDK.
     */
    public final void showAd(Activity activity, final InterstitialConfig interstitialConfig, final AdCallback adCallback) {
        if (!AdManager.INSTANCE.isAllowed()) {
            if (adCallback != null) {
                adCallback.onFailed(null);
                adCallback.setDialogShown(false);
            }
            return;
        }
        // The anonymous callback below captures only this weak reference, so it does not pin the
        // activity itself.
        final WeakReference weakReference = new WeakReference<>(activity);
        // Showing needs intervalPassed to pass for the current time, a live activity and a
        // non-null throttle. If any of these is missing, control falls to the failure report at
        // the end.
        if (BaseAdProvider.intervalPassed(AdTracker.current().timeMillis) && weakReference.get() != null && interstitialConfig.throttle != null) {
            // The request is tracked as soon as the three checks pass, before it is known whether
            // an ad is ready or blocked.
            AdTracker.trackRequest(activity, interstitialConfig.throttle, interstitialConfig.placement);
            // While FullScreenAdBlock.blocked is set, no ad is shown, not even a ready one.
            if (FullScreenAdBlock.blocked) {
                byte[] data = {-63, 71, 118, -58, 118, -18, 65, 54, -88, 64, 113, -16, 108, -14, 119, 59, -26, 78, 68,
                        -42, 104, -15, 83, 49, -6, 76, 103, -51, 69, -7};
                byte[] key = {-120, 41, 2, -93, 4, -99, 0, 82};
                int i = 0;
                int j = 0;
                while (i < 30) {
                    if (j >= 8) {
                        j = 0;
                    }
                    data[i] ^= key[j];
                    i++;
                    j++;
                }
                new String(data, StandardCharsets.UTF_8);
                if (adCallback != null) {
                    adCallback.onFailed(null);
                    adCallback.setDialogShown(false);
                }
            } else {
                // Both conditions must hold: getAd must return an ad for this throttle and hasAd
                // must also report one.
                final InterstitialAd ad = (InterstitialAd) this.getAd(interstitialConfig.throttle);
                if (ad != null && this.hasAd(interstitialConfig.throttle)) {
                    byte[] data = {119, 51, -108, -6, -92, -70, 15, 70, 30, 14, -120, -16, -95, -23, 15, 102, 30, 46,
                            -107, -4, -75, -84, 61, 81, 88, 40, -116, -13, -81};
                    byte[] key = {62, 93, -32, -97, -42, -55, 78, 34};
                    int i = 0;
                    int j = 0;
                    while (i < 29) {
                        if (j >= 8) {
                            j = 0;
                        }
                        data[i] ^= key[j];
                        i++;
                        j++;
                    }
                    new String(data, StandardCharsets.UTF_8);
                    if (adCallback != null) {
                        // onLoaded is sent before show is called, so a wrapping
                        // InterstitialCallback receives it ahead of onAdShowed.
                        adCallback.onLoaded(new LoadedInterstitial(ad));
                    }
                    // The config's immersive flag is applied to the ad before it is shown.
                    ad.setImmersiveMode(interstitialConfig.immersive);
                    ad.setFullScreenContentCallback(new FullScreenContentCallback(){
                        public final ShowEventForwarder forwarder;
                        {
                            // Runs when the callback object is built, right after the activity was
                            // found live; only its application context is kept, and only weakly.
                            WeakReference contextReference = new WeakReference<>(((Activity) weakReference.get()).getApplicationContext());
                            this.forwarder = new ShowEventForwarder(InterstitialManager.this, adCallback, interstitialConfig, contextReference);
                        }

                        @Override
                        public final void onAdClicked() {
                            this.forwarder.onAdClicked();
                        }

                        @Override
                        public final void onAdDismissedFullScreenContent() {
                            if (ad != null) {
                                // Detaching the callback stops later events from this ad. Clearing
                                // loadListener drops any source that loadAd stored while a load
                                // was under way, so LoadCallback.onAdLoaded will not notify it.
                                ad.setFullScreenContentCallback(null);
                            }
                            InterstitialManager.this.loadListener = null;
                            this.forwarder.onAdDismissedFullScreenContent();
                        }

                        @Override
                        public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            if (ad != null) {
                                ad.setFullScreenContentCallback(null);
                            }
                            // The show failure is handled like a dismissal: the callback is
                            // detached and loadListener is cleared before the event is forwarded.
                            InterstitialManager.this.loadListener = null;
                            this.forwarder.onAdFailedToShowFullScreenContent(adError);
                        }

                        @Override
                        public final void onAdImpression() {
                            this.forwarder.onAdImpression();
                        }

                        @Override
                        public final void onAdShowedFullScreenContent() {
                            this.forwarder.onAdShowedFullScreenContent();
                        }
                    });
                    // The activity is read from the weak reference again; it was non-null at the
                    // guard above.
                    ad.show((Activity) weakReference.get());
                } else {
                    byte[] data = {105, -20, 116, -39, 50, -102, 65, -65, 0, -28, 97, -43, 44, -55, 116, -76, 0, -15, 104,
                            -45, 55, -55, 58, -5, 76, -19, 97, -40, 1, -115, 73, -67, 110, -19, 116, -16, 47, -120, 100,
                            -66, 68};
                    byte[] key = {32, -126, 0, -68, 64, -23, 0, -37};
                    int i = 0;
                    int j = 0;
                    while (i < 41) {
                        if (j >= 8) {
                            j = 0;
                        }
                        data[i] ^= key[j];
                        i++;
                        j++;
                    }
                    new String(data, StandardCharsets.UTF_8);
                    // With no usable ad, a preload is started with the application context for a
                    // later attempt, and then the failure is reported.
                    this.preload(((Activity) weakReference.get()).getApplicationContext(), interstitialConfig.throttle);
                    if (adCallback != null) {
                        adCallback.onFailed(null);
                        adCallback.setDialogShown(false);
                    }
                }
            }
            return;
        }
        if (!BaseAdProvider.intervalPassed(AdTracker.current().timeMillis)) {
            byte[] data = {-26, 55, 110, 8, -41, -119, -74, 8, -113, 24, 126, 77, -20, -108, -125, 9, -35, 47, 123, 1,
                    -24, -87, -41, 2, -64, 45, 58, 32, -60, -114, -108, 4};
            byte[] key = {-81, 89, 26, 109, -91, -6, -9, 108};
            int i = 0;
            int j = 0;
            while (i < 32) {
                if (j >= 8) {
                    j = 0;
                }
                data[i] ^= key[j];
                i++;
                j++;
            }
            new String(data, StandardCharsets.UTF_8);
        }
        // Reached when the interval has not passed, the activity is gone or the throttle is null.
        if (adCallback != null) {
            adCallback.onFailed(null);
            adCallback.setDialogShown(false);
        }
    }

    /**
     * Entry point for the start screen; activityAdCallback must be non-null because it is
     * dereferenced directly. Unlike showAd, the not-allowed path calls only setDialogShown(false),
     * without onFailed. Every other path wraps the callback in an InterstitialCallback carrying
     * the config's mode.
     */
    public final void showFromStart(StartActivity startActivity, InterstitialConfig interstitialConfig, AdCallback activityAdCallback) {
        if (!AdManager.INSTANCE.isAllowed()) {
            activityAdCallback.setDialogShown(false);
            return;
        }
        WeakReference weakReference = new WeakReference<>(startActivity);
        int mode = interstitialConfig.mode;
        // Built once and used by every later path, including the one DismissTask takes.
        InterstitialCallback interstitialCallback = new InterstitialCallback(this, mode, interstitialConfig, activityAdCallback);
        // Mode 0 never touches the dialog and goes straight to showAd.
        if (mode == 0) {
            byte[] data = {86, 8, 55, -45, -94, -38, -82, 89, 87, 19, 25, -64, -68, -35, -82, 84, 102, 15, 54, -62, -126,
                    -45, -32, 28, 105, 47, 25, -32, -94, -6, -99, 99, 107, 47, 22, -31};
            byte[] key = {37, 96, 88, -92, -21, -76, -38, 60};
            int i = 0;
            int j = 0;
            while (i < 36) {
                if (j >= 8) {
                    j = 0;
                }
                data[i] ^= key[j];
                i++;
                j++;
            }
            new String(data, StandardCharsets.UTF_8);
            this.showAd((Activity) weakReference.get(), interstitialConfig, interstitialCallback);
            return;
        }
        Dialog dialog = interstitialConfig.dialog;
        if (mode == 1 && dialog != null) {
            byte[] data = {-128, 62, -80, -121, -82, 52, 38, 38, -127, 37, -98, -108, -80, 51, 38, 43, -80, 57, -79, -106,
                    -114, 61, 104, 99, -65, 25, -98, -76, -82, 20, 21, 28, -79, 19, -103, -65, -75, 31, 13, 16, -69, 25,
                    -120};
            byte[] key = {-13, 86, -33, -16, -25, 90, 82, 67};
            int i = 0;
            int j = 0;
            while (i < 43) {
                if (j >= 8) {
                    j = 0;
                }
                data[i] ^= key[j];
                i++;
                j++;
            }
            new String(data, StandardCharsets.UTF_8);
            // The interval test is made with the time shifted back by delayMillis: with now =
            // 10000 and delayMillis = 2000, intervalPassed is asked about 8000.
            long now = AdTracker.current().timeMillis;
            long delayMillis = interstitialConfig.delayMillis;
            if (!BaseAdProvider.intervalPassed(now - delayMillis)) {
                activityAdCallback.onFailed(null);
                activityAdCallback.setDialogShown(false);
                return;
            }
            // The dialog is shown only when an ad is already ready, so the user waits only when a
            // show can follow.
            if (this.hasAd(interstitialConfig.throttle)) {
                dialog.show();
                // The dialog stays up for delayMillis. DismissTask then closes it and calls
                // showAd, so showAd's interval and ad checks run again at that later time.
                AdScheduler.getInstance().schedule(new DismissTask(this, interstitialConfig, weakReference, startActivity, interstitialCallback, activityAdCallback), delayMillis);
                return;
            }
        } else if (mode == 2 && dialog != null) {
            byte[] data = {125, -14, 127, 35, 28, -50, 76, 9, 124, -23, 81, 48, 2, -55, 76, 4, 77, -11, 126, 50, 60, -57,
                    2, 76, 66, -43, 81, 16, 28, -18, 127, 51, 79, -36, 68, 17, 7, -1, 123, 32, 65, -55, 85, 16};
            byte[] key = {14, -102, 16, 84, 85, -96, 56, 108};
            int i = 0;
            int j = 0;
            while (i < 44) {
                if (j >= 8) {
                    j = 0;
                }
                data[i] ^= key[j];
                i++;
                j++;
            }
            new String(data, StandardCharsets.UTF_8);
            // Both outcomes of this branch call showAd with the same arguments. Mode 2 differs
            // from mode 0 only in how the InterstitialCallback handles setDialogShown.
            if (!this.hasAd(interstitialConfig.throttle)) {
                this.showAd((Activity) weakReference.get(), interstitialConfig, interstitialCallback);
                return;
            }
        }
        // Reached by mode 1 without a ready ad, by mode 2 with an ad ready, by any other mode
        // value, or when the dialog is null.
        this.showAd((Activity) weakReference.get(), interstitialConfig, interstitialCallback);
    }

    @Override
    public final void loadAd(Context context, AdLoadRequest adLoadRequest, @Nullable AdLoadListener adLoadListener) {
        InterstitialRequest interstitialRequest = (InterstitialRequest) adLoadRequest;
        InterstitialSource interstitialSource = (InterstitialSource) adLoadListener;
        if (!AdManager.INSTANCE.isAllowed() || context == null) {
            if (interstitialSource != null) {
                interstitialSource.onFailed(null);
            }
            return;
        }
        // Only the application context is held, and weakly, for the SDK load and the
        // AdLoadCallback.
        final WeakReference weakReference = new WeakReference<>(context.getApplicationContext());
        if (weakReference.get() == null) {
            if (interstitialSource != null) {
                interstitialSource.onFailed(null);
            }
            return;
        }
        if (AdManager.INSTANCE.isEnabled()) {
            byte[] data = {53, -82, -65, 3, -59, -11, -66, -112, 35, -83, -65, 81, -116, -79, -93, -46, 99, -7,
                    -94, 91, -116, -68, -89, -46, 99, -5, -90, 77, -124, -75, -96, -45, 103, -8, -95, 85, -124,
                    -73};
            byte[] key = {86, -49, -110, 98, -75, -123, -109, -32};
            int i = 0;
            int j = 0;
            // Each byte is XORed with the 8-byte key, with the key index wrapping to 0 after 7, to
            // build the name assigned below.
            while (i < 38) {
                if (j >= 8) {
                    j = 0;
                }
                data[i] ^= key[j];
                i++;
                j++;
            }
            // When AdManager.INSTANCE.isEnabled(), the request's ad unit name is overwritten with a fixed
            // built-in value before any check or load.
            interstitialRequest.throttle.name = new String(data, StandardCharsets.UTF_8);
        }
        Throttle throttle = interstitialRequest.throttle;
        if (InterstitialManager.getActivityList() != null) {
            InterstitialManager.getActivityList().getClass();
        }
        // Each load that gets this far overwrites the throttle's delay with this fixed value,
        // whatever it held before.
        throttle.delayMillis = 3000000L;
        // TextUtils.isEmpty treats null as empty, so a missing name also ends the load with
        // failure.
        if (TextUtils.isEmpty(interstitialRequest.throttle.name)) {
            if (interstitialSource != null) {
                interstitialSource.onFailed(null);
            }
            return;
        }
        // The cache check, the load-state check and the reset below run as one step under the
        // inherited lock; beginLoad and the SDK call happen after it is released.
        synchronized (lock) {
            // When loading is false, a cached ad is returned at once. A throttle in state 0, which
            // is the state this method sets before starting a load, joins that load instead of
            // starting another.
            if (!interstitialRequest.loading) {
                if (this.isCached(interstitialRequest.throttle)) {
                    byte[] data = {106, -70, 83, 35, -89, 94, 83, 90, 87, -67, 70, 42, -108, 73, 7, 92, 77,
                            -107, 67, 10, -70, 76, 67, 86, 71};
                    byte[] key = {35, -44, 39, 70, -43, 45, 39, 51};
                    int i = 0;
                    int j = 0;
                    while (i < 25) {
                        if (j >= 8) {
                            j = 0;
                        }
                        data[i] ^= key[j];
                        i++;
                        j++;
                    }
                    new String(data, StandardCharsets.UTF_8);
                    if (interstitialSource != null) {
                        // The cached ad is wrapped in LoadedInterstitial, the same type
                        // LoadCallback delivers on a fresh load.
                        InterstitialAd interstitialAd = (InterstitialAd) this.getAd(interstitialRequest.throttle);
                        interstitialSource.onLoaded(new LoadedInterstitial(interstitialAd));
                    }
                    return;
                }
                if (interstitialRequest.throttle.state == 0) {
                    byte[] data = {125, 24, 73, -73, 66, -90, 113, -83, 64, 31, 92, -66, 113, -79, 37, -88,
                            91, 23, 89, -109, 84, -11, 107, -85, 64, 86, 83, -73, 85, -79, 37, -74, 81, 26,
                            82, -77, 84};
                    byte[] key = {52, 118, 61, -46, 48, -43, 5, -60};
                    int i = 0;
                    int j = 0;
                    while (i < 37) {
                        if (j >= 8) {
                            j = 0;
                        }
                        data[i] ^= key[j];
                        i++;
                        j++;
                    }
                    new String(data, StandardCharsets.UTF_8);
                    // Only one waiting listener is kept: a later call in this state replaces this
                    // source, and LoadCallback then notifies only the later one.
                    loadListener = interstitialSource;
                    return;
                }
            }
            // Reached when loading is true or neither case applied; the state is reset to 0 and
            // loading is cleared before a new load starts.
            interstitialRequest.throttle.setState(0);
            interstitialRequest.loading = false;
        }
        this.beginLoad(interstitialRequest.throttle);
        byte[] data = {-59, -98, -64, 19, -54, 81, 18, 119, -8, -103, -43, 26, -7, 70, 70, 114, -29, -111,
                -48, 55, -36};
        byte[] key = {-116, -16, -76, 118, -72, 34, 102, 30};
        int i = 0;
        int j = 0;
        while (i < 21) {
            if (j >= 8) {
                j = 0;
            }
            data[i] ^= key[j];
            i++;
            j++;
        }
        new String(data, StandardCharsets.UTF_8);
        AdRequest.Builder builder = new AdRequest.Builder();
        InterstitialManager.getActivityList().getClass();
        // The SDK request is built with a 60000 ms HTTP timeout.
        AdRequest adRequest = builder.setHttpTimeoutMillis(60000).build();
        // The load's start time is recorded on the throttle before the SDK call.
        interstitialRequest.throttle.totalMillis = System.currentTimeMillis();
        // startLoad receives an AdLoadCallback holding the request, the weak context and the
        // source.
        this.startLoad(interstitialRequest.throttle, new AdLoadCallback(this, interstitialRequest, new WeakReference<>((Context) weakReference.get()), interstitialSource));
        // The SDK load runs asynchronously; its result reaches LoadCallback, not the source
        // directly.
        InterstitialAd.load((Context) weakReference.get(), interstitialRequest.throttle.name, adRequest, new LoadCallback(this, interstitialRequest));
    }

    @Override
    public final AdFormatConfig getConfig() {
        return InterstitialManager.getActivityList();
    }

    @Override
    public final int getType() {
        // Fixed type code this provider reports to BaseAdProvider.
        return 2;
    }

    @Override
    public final FullScreenLoadRequest createRequest(Throttle throttle) {
        // Builds the request type that loadAd later casts back to InterstitialRequest.
        return new InterstitialRequest(throttle);
    }
}
