/*
 * Runs when the config fetch ends. It posts a kind-7 DispatchRunnable to AdScheduler, carrying
 * itself and UpdateConfig's data as read at post time.
 */
package app.prompt;

import app.dispatch.DispatchRunnable;
import callback.ConfigFetchListener;
import scheduler.AdScheduler;

/** When the config fetch ends, hands the parsed prompt (or none) to the show decision. */
public final class PromptCallback implements ConfigFetchListener {
    public final UpdateManager manager;

    public PromptCallback(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFetchFinished() {
        AdScheduler.getInstance().post(new DispatchRunnable(7, this, UpdateConfig.getInstance().data));
    }
}
