/*
 * Keeps the full-screen ad cache shared by a provider's subclasses: one ad and one SDK load
 * callback per Throttle, both maps guarded by lock. An ad counts as usable only while its Throttle
 * has not expired, and isCached also needs state 1. The static lastShownAt, stamped when a
 * full-screen ad appears, feeds intervalPassed, which spaces all full-screen shows by the
 * settings' interval.
 */
package adcore;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;

import java.util.HashMap;

import app.dalvotia.AdManager;
import app.dalvotia.Throttle;

/**
 * Base of a full-screen ad provider: one cached ad per unit (Throttle), valid for the unit's
 * delayMillis after it loaded, one SDK load callback per unit, and the rule that full-screen ads
 * keep the settings' interval between them.
 */
public abstract class BaseAdProvider {
    /** When the last full-screen ad showed; 0 while none has. */
    public static long lastShownAt = 0L;

    public final Object lock = new Object();
    public final String tag = getClass().getSimpleName();
    /** A listener parked while its unit was loading; it hears the next load result once. */
    public AdLoadListener loadListener;

    final HashMap<Throttle, Object> ads = new HashMap<>();
    private final HashMap<Throttle, AdLoadCallback> callbacks = new HashMap<>();

    /** True when the settings' interval has passed since the last full-screen ad, at {@code now}. */
    public static boolean intervalPassed(long now) {
        // Example: an interval of 30000 ms with the last show at 100000 gives false at 125000,
        // since 25000 is below 30000, and true from 130000 on. A lastShownAt of 0 always passes.
        return lastShownAt == 0L || now - lastShownAt >= AdManager.INSTANCE.getSettings().intervalMillis;
    }

    public abstract void loadAd(Context context, AdLoadRequest request, AdLoadListener listener);

    public abstract AdFormatConfig getConfig();

    public abstract int getType();

    public abstract FullScreenLoadRequest createRequest(Throttle throttle);

    public Object getAd(Throttle throttle) {
        synchronized (lock) {
            return ads.get(throttle);
        }
    }

    /** A loaded ad that has not outlived its unit's lifetime. */
    public boolean hasAd(Throttle throttle) {
        // An ad past its lifetime counts as absent even though it stays in the map until it is
        // removed.
        return getAd(throttle) != null && !throttle.isExpired();
    }

    public boolean isCached(Throttle throttle) {
        // State 1 means the last load succeeded; a stored ad under any other state is not reported
        // as cached.
        return throttle.state == 1 && hasAd(throttle);
    }

    /** Starts a load for a later show, unless one is running or a valid ad is there. */
    public void preload(Context context, Throttle throttle) {
        // State 0 means a load is running, so no second one starts; a null unit is ignored, and
        // createRequest decides how the load is requested.
        if (throttle != null && throttle.state != 0 && !hasAd(throttle)) {
            loadAd(context, createRequest(throttle), null);
        }
    }

    /** Drops the unit's old ad before a fresh load. */
    public void beginLoad(Throttle throttle) {
        // Removing first makes hasAd report false until the new load's result is stored.
        synchronized (lock) {
            ads.remove(throttle);
        }
    }

    public void startLoad(Throttle throttle, AdLoadCallback callback) {
        synchronized (lock) {
            callbacks.put(throttle, callback);
        }
    }

    public AdLoadCallback callbackFor(Throttle throttle) {
        synchronized (lock) {
            return callbacks.get(throttle);
        }
    }

    public void clearPending(Throttle throttle) {
        synchronized (lock) {
            callbacks.remove(throttle);
        }
    }

    /** The parked listener hears the failure once. */
    public void notifyFailed(LoadAdError error) {
        // Read and cleared before the call, so the listener fires once even if it parks another
        // listener during the call.
        AdLoadListener listener = loadListener;
        loadListener = null;
        if (listener != null) {
            listener.onFailed(error == null ? null : new AdFailure(error));
        }
    }

    public void putAd(Throttle throttle, Object ad) {
        synchronized (lock) {
            ads.put(throttle, ad);
        }
    }

    public void removeAd(Throttle throttle) {
        synchronized (lock) {
            ads.remove(throttle);
        }
    }
}
