/*
 * Runnable that delivers a parsed house-ad list to a callback chosen by kind. Kind 3 calls a
 * ProviderHub.LoadCallback; any other kind wraps the list in an AdLoadResult for a
 * ProviderCallback.
 */
package mediation.callback;

import java.util.ArrayList;
import java.util.List;

import adcore.AdLoadResult;
import provider.ProviderHub;
import provider.ProviderItem;

/**
 * Hands a parsed provider list on. Kind 3 gives it to the hub's load callback; kind 11 to the
 * callback of one load request.
 */
public final class ProviderTask implements Runnable {
    public final int kind;
    public final Object target;
    public final ArrayList list;
    public final Object callback;

    /**
     * Pairs with kind 3, because run casts the stored load callback to LoadCallback only for that
     * kind.
     */
    public ProviderTask(ProviderHub.Listener listener, ArrayList list, Object holder, ProviderHub.LoadCallback loadCallback, int kind) {
        this.kind = kind;
        this.target = listener;
        this.list = list;
        this.callback = loadCallback;
    }

    public ProviderTask(int kind, ProviderHub.LoadRequest request, ArrayList list) {
        this.kind = kind;
        this.target = request;
        this.list = list;
        // The request's callback is read here at construction, so a later change to
        // request.callback does not reach run.
        this.callback = request.callback;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((ProviderHub.LoadCallback) callback).onLoaded(list);
        } else if (callback instanceof ProviderHub.ProviderCallback) {
            ((ProviderHub.ProviderCallback) callback).onLoaded(new AdLoadResult<List<ProviderItem>>(list));
        }
    }
}
