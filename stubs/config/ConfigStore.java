// Stands in for the remote config service behind the app's config store (Firebase Remote Config,
// not served here). Plain stand-in: a fetch completes at once with nothing fetched, and every key
// reads as "".
package config;

import android.os.Handler;
import android.os.Looper;

import appbase.AppHolder;

public final class ConfigStore {
    private static final ConfigStore INSTANCE = new ConfigStore();

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    /** Reports the fetch as done on the main thread. */
    public void fetch(AppHolder.Callback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onSuccess);
    }

    public String getString(String key) {
        return "";
    }
}
