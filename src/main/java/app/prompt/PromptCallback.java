package app.prompt;

import app.dispatch.DispatchRunnable;
import callback.AdCallback;
import scheduler.AdScheduler;

/** When the config fetch ends, hands the parsed prompt (or none) to the show decision. */
public final class PromptCallback implements AdCallback {
    public final UpdateManager manager;

    public PromptCallback(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdClosed() {
        AdScheduler.getInstance().post(new DispatchRunnable(7, this, UpdateConfig.getInstance().data));
    }
}
