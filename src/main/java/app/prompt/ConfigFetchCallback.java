/*
 * Receives the result of a config fetch for one key and passes it on through the scheduler. On
 * failure it clears the target UpdateConfig's content and posts code 11 with the listener. On
 * success it copies the stored string for the key into the config, then picks the code 8 path or
 * submits the text for code 7 work.
 */
package app.prompt;

import app.task2.SwitchRunnable;
import appbase.AppHolder;
import callback.ConfigFetchListener;
import config.ConfigStore;
import jobs.TripleArgRunnable;
import scheduler.AdScheduler;
import support.SingleArgRunnable;

public final class ConfigFetchCallback implements AppHolder.Callback {
    public final String key;
    public final ConfigFetchListener callback;
    public final UpdateConfig config;

    public ConfigFetchCallback(UpdateConfig config, String key, ConfigFetchListener callback) {
        this.config = config;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void onFailure() {
        config.content = "";
        config.getClass();
        AdScheduler.getInstance().post(new SingleArgRunnable(callback, 11));
    }

    @Override
    public final void onSuccess() {
        config.content = ConfigStore.getInstance().getString(key);
        // A missing stored value becomes an empty string, so the check below sends it to the code
        // 8 path rather than keeping a null content.
        if (config.content == null) {
            config.content = "";
        }
        String configData = config.content;
        if (!config.prefix.isEmpty()) {
            configData = config.prefix;
        }
        // With nothing to parse, stale parsed data is dropped before code 8 is posted; otherwise
        // the config, the text and the listener go to the scheduler together.
        if (configData == null || configData.isEmpty()) {
            config.data = null;
            AdScheduler.getInstance().post(new SwitchRunnable(callback, 8));
        } else {
            AdScheduler.getInstance().submit(new TripleArgRunnable(config, configData, callback, 7));
        }
    }
}
