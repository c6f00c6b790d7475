/*
 * Holds the bookkeeping that banner and native managers share, in maps guarded by lock: per
 * placement key its state, callback, last request and view, and per Throttle its loaded ad, the
 * key showing it, its AdListener and the due and impression flags. Subclasses supply loadAd,
 * requestAd, the load timeout and the format config. The alias methods at the end only forward to
 * the first set, so either name changes the same maps.
 */
package adcore;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.dalvotia.Throttle;
import scheduler.AdScheduler;

/**
 * Base of the managers that fill container views (native, banner). A placement's key is its
 * container's tag; per key it keeps the state (1 shown, 2 paused, 3 destroyed), the first
 * callback registered and the last request. Per unit (Throttle) it keeps the loaded ad, the key
 * that shows it and the load state (Throttle.state: -1 idle, 0 loading, 1 loaded, 2 failed).
 * The banner code calls the same members by other names; those are listed at the end.
 */
public abstract class BaseContainerAdManager {
    /**
     * Guards every map here; activeCallback is read and written outside it.
     */
    public final Object lock = new Object();
    public final String tag = getClass().getSimpleName();
    /** FALSE while a shown request still waits for its one impression to be tracked. */
    public final HashMap<Throttle, Boolean> pendingImpressions = new HashMap<>();
    /** Units whose next ad is due: set when a loaded ad is handed out, cleared when a load starts. */
    public final HashMap<Throttle, Object> preparedAds = new HashMap<>();
    /**
     * Last AdEntry per placement key, replaced by storeSlot and removed by evictAd; the methods
     * below touch it only under lock.
     */
    public final HashMap<String, AdEntry> requests = new HashMap<>();

    /**
     * Per-key placement state; a key with no entry counts as neither paused nor destroyed.
     */
    private final HashMap<String, Integer> keyStates = new HashMap<>();
    /**
     * Keyed by placement; registerCallback replaces any earlier callback stored for the key.
     */
    private final HashMap<String, Object> callbacks = new HashMap<>();
    /**
     * Links a unit to the key showing its ad; one key can hold several units, and removeKey clears
     * them together.
     */
    private final HashMap<Throttle, String> keys = new HashMap<>();
    /**
     * Loaded ad per unit, of any type; setAdListener treats an AdView specially.
     */
    private final HashMap<Throttle, Object> ads = new HashMap<>();
    /**
     * Stores a listener even before its ad exists; setAdListener applies it at once only to an
     * AdView already present.
     */
    private final HashMap<Throttle, AdListener> adListeners = new HashMap<>();
    /**
     * Weak references let a dropped container be collected while still listed; entries are keyed
     * by the tag string.
     */
    private final HashMap<String, WeakReference<View>> views = new HashMap<>();
    private Object activeCallback;

    public abstract void loadAd(Context context, AdLoadRequest request, AdLoadListener listener);

    public abstract void requestAd(AdSpec spec, RequestCallback callback);

    public abstract int getLoadTimeout();

    public abstract AdFormatConfig getFormatConfig();

    /** Runs the task on the main thread. */
    public void runTask(Runnable task) {
        AdScheduler.getInstance().post(task);
    }

    /** The placement's key: its container's tag, or the container itself when it has none. */
    public String keyFor(AdEntry slot) {
        View view = slot.getView();
        Object viewTag = view == null ? null : view.getTag();
        // An empty tag counts as no tag, so two untagged containers still get distinct keys.
        if (viewTag != null && !viewTag.toString().isEmpty()) {
            return viewTag.toString();
        }
        // Falls back to the container's identity hash, for example view@12345678; a null view
        // gives view@0, so all view-less entries share one key.
        return "view@" + System.identityHashCode(view);
    }

    /** The key that currently shows the unit's ad. */
    public String getCacheKey(Throttle throttle) {
        synchronized (lock) {
            return keys.get(throttle);
        }
    }

    public void bindKey(Throttle throttle, String key) {
        synchronized (lock) {
            keys.put(throttle, key);
        }
    }

    /** A paused or destroyed placement takes no ad. */
    public boolean isPending(String key) {
        synchronized (lock) {
            Integer state = keyStates.get(key);
            // State 1 and an unknown key both give false; after setState(key, 2) it gives true
            // until removeKey or another setState.
            return state != null && (state == 2 || state == 3);
        }
    }

    /**
     * Any int is stored as given, overwriting the earlier state.
     */
    public void setState(String key, int state) {
        synchronized (lock) {
            keyStates.put(key, state);
        }
    }

    public Object getCallback(String key) {
        synchronized (lock) {
            return callbacks.get(key);
        }
    }

    public void registerCallback(String key, Object callback) {
        synchronized (lock) {
            callbacks.put(key, callback);
        }
    }

    public void setActiveCallback(Object callback) {
        activeCallback = callback;
    }

    public Object getActiveCallback() {
        return activeCallback;
    }

    public void storeSlot(String key, AdEntry slot) {
        synchronized (lock) {
            requests.put(key, slot);
        }
    }

    public AdEntry getSlot(String key) {
        synchronized (lock) {
            return requests.get(key);
        }
    }

    /** Forgets the request stored under the key. */
    public void evictAd(String key) {
        synchronized (lock) {
            requests.remove(key);
        }
    }

    /** Remembers the view that now shows (or waits for) an ad of its placement. */
    public void updateView(View view) {
        // Untagged views are skipped, so a container keyed by identity hash has no entry in views.
        if (view != null && view.getTag() != null) {
            synchronized (lock) {
                // A later view with the same tag replaces the earlier one.
                views.put(view.getTag().toString(), new WeakReference<>(view));
            }
        }
    }

    public Object getNativeAd(Throttle throttle) {
        synchronized (lock) {
            return ads.get(throttle);
        }
    }

    public void putAd(Throttle throttle, Object ad) {
        synchronized (lock) {
            ads.put(throttle, ad);
        }
    }

    public void clearAd(Throttle throttle) {
        synchronized (lock) {
            ads.remove(throttle);
        }
    }

    /** The unit's ad has outlived its lifetime (Throttle.delayMillis after it loaded). */
    public boolean isExpired(AdEntry slot) {
        // Reads only the unit's own expiry; the slot's reload and preload flags play no part.
        return slot.throttle.isExpired();
    }

    public int getStatus(Throttle throttle) {
        return throttle.state;
    }

    public void setAdStatus(Throttle throttle, int state) {
        // Writes to the Throttle object itself rather than a map here, so the state follows that
        // object wherever it is used.
        throttle.setState(state);
    }

    /** A load of the unit starts: its next ad is no longer due. */
    public void markLoading(Throttle throttle) {
        synchronized (lock) {
            // Called as a load begins, so the due flag from the previous ad does not outlive the
            // new load's start.
            preparedAds.remove(throttle);
        }
    }

    /** The loaded ad was handed out: the unit's next ad is due. */
    public void prepareNext(Context context, AdEntry slot, Object callback) {
        // A null slot or unit leaves the flags untouched.
        if (slot != null && slot.throttle != null) {
            synchronized (lock) {
                preparedAds.put(slot.throttle, Boolean.TRUE);
            }
        }
    }

    /** Loads the placement again, past the cache. */
    public void reloadAd(Context context, AdEntry slot, String key, Object callback) {
        // Stored first, so the key maps to this slot before loadAd runs.
        storeSlot(key, slot);
        // Sets reload on the caller's slot object itself, so it stays true for later loads of that
        // slot until something clears it.
        slot.reload = true;
        // A callback that is not an AdLoadListener is dropped and the load runs without a
        // listener.
        loadAd(context, slot, callback instanceof AdLoadListener ? (AdLoadListener) callback : null);
    }

    /** The listener of the unit's running load; a loaded banner view takes it at once. */
    public void setAdListener(Throttle throttle, AdListener listener) {
        synchronized (lock) {
            adListeners.put(throttle, listener);
            Object ad = ads.get(throttle);
            // Only a loaded AdView takes the listener now; a native ad or a missing ad leaves it
            // stored only.
            if (ad instanceof AdView) {
                ((AdView) ad).setAdListener(listener);
            }
        }
    }

    /** A load of the unit is running. */
    public boolean isLocked(Throttle throttle) {
        // State 0 is loading; -1, 1 and 2 all count as unlocked.
        return throttle.state == 0;
    }

    public void releaseView(View view) {
        if (view != null && view.getTag() != null) {
            synchronized (lock) {
                // Removes by the view's current tag, so a view whose tag changed since updateView
                // leaves its old entry behind.
                views.remove(view.getTag().toString());
            }
        }
    }

    public void bindLayout(View view, String key) {
        synchronized (lock) {
            // Unlike updateView, the caller picks the key, so an untagged view can be recorded
            // too.
            views.put(key, new WeakReference<>(view));
        }
    }

    public void removeEntry(String key) {
        synchronized (lock) {
            // Only the callback goes; the key's state, request and view stay.
            callbacks.remove(key);
        }
    }

    /** Forgets the key and the units it showed. */
    public void removeKey(String key) {
        synchronized (lock) {
            keyStates.remove(key);
            // Iterator removal lets entries be deleted during the loop without
            // ConcurrentModificationException; every unit bound to the key goes, while their ads
            // stay in ads until clearAd.
            for (Iterator<Map.Entry<Throttle, String>> it = keys.entrySet().iterator(); it.hasNext(); ) {
                if (key.equals(it.next().getValue())) {
                    it.remove();
                }
            }
        }
    }

    public void clearCache(Throttle throttle) {
        // Only the ad goes; flags, listener and key binding stay.
        clearAd(throttle);
    }

    public void clearFlags(Throttle throttle) {
        synchronized (lock) {
            // Drops both flags, so the unit neither awaits an impression nor counts as due.
            pendingImpressions.remove(throttle);
            preparedAds.remove(throttle);
        }
    }

    public void clearListener(Throttle throttle) {
        synchronized (lock) {
            adListeners.remove(throttle);
        }
    }

    // The banner code's names for the members above.
    public final HashMap<Throttle, Boolean> pending = pendingImpressions;

    public String keyOf(AdEntry slot) {
        return keyFor(slot);
    }

    /**
     * Overloads keyFor(AdEntry): this one reads the stored binding, the other derives the key from
     * the container.
     */
    public String keyFor(Throttle throttle) {
        return getCacheKey(throttle);
    }

    public boolean isBlocked(String key) {
        return isPending(key);
    }

    public void setStatus(String key, int state) {
        setState(key, state);
    }

    public Object getEntry(String key) {
        return getCallback(key);
    }

    public void putEntry(String key, Object callback) {
        registerCallback(key, callback);
    }

    public void setActive(Object callback) {
        setActiveCallback(callback);
    }

    public Object getActive() {
        return getActiveCallback();
    }

    public void storeRequest(String key, AdEntry request) {
        storeSlot(key, request);
    }

    public AdEntry getRequest(String key) {
        return getSlot(key);
    }

    public void trackView(View view) {
        updateView(view);
    }

    /**
     * Returns the unit's stored ad object, which for a banner may be an AdView.
     */
    public Object getView(Throttle throttle) {
        return getNativeAd(throttle);
    }

    public boolean isStale(AdEntry request) {
        return isExpired(request);
    }

    public int getPhase(Throttle throttle) {
        return getStatus(throttle);
    }

    public void updateState(Throttle throttle, int state) {
        setAdStatus(throttle, state);
    }

    /**
     * Forwards to markLoading, so only the due flag clears; the Throttle's state is untouched.
     */
    public void resetThrottle(Throttle throttle) {
        markLoading(throttle);
    }

    public void retryLoad(Context context, AdEntry request, String key, Object callback) {
        reloadAd(context, request, key, callback);
    }

    /**
     * Forwards to prepareNext: marks the unit due and starts no load.
     */
    public void loadWith(Context context, AdEntry request, Object callback) {
        prepareNext(context, request, callback);
    }

    /**
     * Forwards to evictAd, dropping only the stored request for the key.
     */
    public void resetKey(String key) {
        evictAd(key);
    }

    public void setForId(Throttle throttle, Object ad) {
        putAd(throttle, ad);
    }

    /**
     * Forwards to setAdListener; no load starts here.
     */
    public void loadNew(Throttle throttle, AdListener listener) {
        setAdListener(throttle, listener);
    }

    public void clearState(Throttle throttle) {
        clearAd(throttle);
    }

    /** Hears that a requestAd failed; null when there was no SDK error. */
    public interface RequestCallback {
        void onFailed(AdFailure failure);
    }
}
