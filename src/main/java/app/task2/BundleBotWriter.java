package app.task2;

import android.os.PersistableBundle;

public final class BundleBotWriter
{
    /**
     * Writes "isBot", the key BundleBotReader reads back.
     */
    public static void setBot(final PersistableBundle bundle, final boolean value) {
        bundle.putBoolean("isBot", value);
    }
}
