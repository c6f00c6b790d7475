/*
 * Stores the "isImportant" flag in a PersistableBundle; writing it again replaces the earlier
 * value.
 */
package app.task2;

import android.os.PersistableBundle;

public final class PersonImportantWriter
{
    /**
     * Writes "isImportant", the key PersonImportantReader reads back.
     */
    public static void setImportant(final PersistableBundle bundle, final boolean value) {
        bundle.putBoolean("isImportant", value);
    }
}
