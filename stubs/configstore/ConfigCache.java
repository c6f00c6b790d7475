// Plain stand-in for a renamed copy of a Firebase Remote Config internal (not served): does nothing.
package configstore;

import com.google.android.gms.tasks.Task;

public class ConfigCache {
    public Task cachedTask;
    public Storage storage;

    public static class Storage {
        public void clear() {}
    }
}
