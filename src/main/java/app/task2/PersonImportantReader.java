/*
 * Reads the "isImportant" flag from a PersistableBundle, pairing with PersonImportantWriter.
 */
package app.task2;

import android.os.PersistableBundle;

public final class PersonImportantReader
{
    /**
     * Returns false when "isImportant" was never written.
     */
    public static boolean isImportant(final PersistableBundle bundle) {
        return bundle.getBoolean("isImportant");
    }
}
