package app.task2;

import android.os.PersistableBundle;

public final class BundleImportantWriter
{
    /**
     * Writes "isImportant", the key BundleImportantReader reads back.
     */
    public static void setImportant(final PersistableBundle bundle, final boolean value) {
        bundle.putBoolean("isImportant", value);
    }
}
