/*
 * Runnable holding three untyped arguments, which run casts to the config, the fetched text and
 * the listener before calling UpdateConfig.parse.
 */
package jobs;

import app.prompt.UpdateConfig;
import callback.ConfigFetchListener;

/** Kind 7: parses a fetched prompt config off the main thread. */
public final class TripleArgRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public TripleArgRunnable(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The argument order must match. A wrong type in any slot throws ClassCastException when
        // the task runs, not when it is built.
        UpdateConfig.parse((UpdateConfig) first, (String) second, (ConfigFetchListener) third);
    }
}
