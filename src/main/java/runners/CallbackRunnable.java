/*
 * Runnable that calls onFetchFinished on its callback. kind and target are kept, but run checks
 * neither.
 */
package runners;

import callback.ConfigFetchListener;

/** Kind 6: tells the fetch callback that the prompt config is parsed. */
public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object callback;

    public CallbackRunnable(int kind, Object target, Object callback) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A null callback makes run do nothing. Any other callback must be a ConfigFetchListener,
        // or the cast throws.
        if (callback != null) {
            ((ConfigFetchListener) callback).onFetchFinished();
        }
    }
}
