/*
 * Reads the "extraLongLived" boolean from a PersistableBundle through a static helper that keeps
 * no state.
 */
package app.task2;

import android.os.PersistableBundle;

public final class ShortcutLongLivedReader
{
    /**
     * Returns false when "extraLongLived" is absent from the bundle.
     */
    public static boolean isExtraLongLived(final PersistableBundle bundle) {
        return bundle.getBoolean("extraLongLived");
    }
}
