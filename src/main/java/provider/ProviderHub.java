/*
 * Singleton that loads the stored house-ad list and fans it out. request marks the state as
 * loading and runs the read on a background thread. The parsed list comes back to a LoadCallback,
 * which stores it in items, sets state, and passes a non-empty list to every attached view
 * callback and to a DefaultListener. Views attach and detach through a weakly keyed map, so a view
 * that is garbage collected drops out.
 */
package provider;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import adcore.AdLoadResult;
import adcore.AdResultCallback;
import app.ads2.TripleDispatchRunnable;
import app.codec.StringCodec;
import appbase.AppHolder;
import scheduler.AdScheduler;

/**
 * House ads: the provider list stored in preferences (under a hidden key, in a hidden form).
 * Ad views waiting for a network ad attach a callback; a loaded, non-empty list goes to every
 * attached view, which then shows the house ad instead.
 */
public final class ProviderHub {
    public static final ProviderHub INSTANCE = new ProviderHub();

    /** -1 never asked, 0 loading, 1 list loaded, 2 no list. */
    public final AtomicInteger state = new AtomicInteger(-1);
    public final String prefsKey = StringCodec.decode(new byte[]{}, new byte[]{});
    public final ArrayList<ProviderItem> items = new ArrayList<>();

    /**
     * Keys are held weakly, so a view that is collected without detach leaves the map by itself.
     * All access goes through the hub's lock.
     */
    private final Map<View, ProviderCallback> attached = new WeakHashMap<>();

    public synchronized void attach(View view, ProviderCallback callback) {
        if (view != null) {
            // Attaching the same view again replaces its callback. A null view is ignored.
            attached.put(view, callback);
        }
    }

    public synchronized void detach(View view) {
        if (view != null) {
            attached.remove(view);
        }
    }

    /** Reads the stored list in the background; the listener (a DefaultListener, or null) hears the result. */
    public void request(AppHolder holder, Listener listener) {
        state.set(0);
        // The hub, holder and listener go to a TripleDispatchRunnable with kind 11 on the
        // background executor. state stays 0 until a LoadCallback sets it.
        AdScheduler.getInstance().submit(new TripleDispatchRunnable(this, holder, listener, 11));
    }

    /** The list as stored: a JSON array of house ads; anything else is no list. */
    public static ArrayList<ProviderItem> parseProviders(String text, Context context) {
        ArrayList<ProviderItem> list = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            // Null or empty text yields an empty list, which LoadCallback treats as no list.
            return list;
        }
        try {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                list.add(new ProviderItem(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            // Any bad element discards the whole list, so a partly parsed list is never returned.
            list.clear();
        }
        return list;
    }

    synchronized List<ProviderCallback> attachedCallbacks() {
        // A copy is returned, so the callbacks run outside the lock and may attach or detach while
        // the loop runs.
        return new ArrayList<>(attached.values());
    }

    public interface Listener {
    }

    public interface Callback {
    }

    /** A request of one caller for the stored list. */
    public static final class LoadRequest {
        public final AppHolder context;
        public Callback callback;

        public LoadRequest(AppHolder context, Callback callback) {
            this.context = context;
            this.callback = callback;
        }
    }

    /** The hook of one ad view: onLoaded with the house ads, onEmpty when there are none. */
    public abstract static class ProviderCallback implements AdResultCallback<List<ProviderItem>>, Callback {
        /**
         * An empty result is routed to onSkipped from AdResultCallback.
         */
        public void onEmpty() {
            onSkipped();
        }
    }

    /** Takes the parsed list of one request: keeps it, hands it to the attached views and the listener. */
    public final class LoadCallback {
        public final AppHolder holder;
        public final Listener listener;

        public LoadCallback(AppHolder holder, Listener listener) {
            this.holder = holder;
            this.listener = listener;
        }

        public void onLoaded(ArrayList<ProviderItem> list) {
            // items is replaced under the hub's lock, the same lock that attach and detach use.
            synchronized (ProviderHub.this) {
                items.clear();
                items.addAll(list);
            }
            // An empty list records state 2 and is not sent to attached views; the listener gets
            // onFailed instead.
            state.set(list.isEmpty() ? 2 : 1);
            if (!list.isEmpty()) {
                for (ProviderCallback callback : attachedCallbacks()) {
                    callback.onLoaded(new AdLoadResult<List<ProviderItem>>(list));
                }
            }
            // A listener that is not a DefaultListener, or is null, hears nothing.
            if (listener instanceof DefaultListener) {
                if (list.isEmpty()) {
                    ((DefaultListener) listener).onFailed();
                } else {
                    ((DefaultListener) listener).onLoaded(list);
                }
            }
        }
    }
}
