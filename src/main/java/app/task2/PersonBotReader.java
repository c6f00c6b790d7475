/*
 * Reads the "isBot" flag from a PersistableBundle, pairing with PersonBotWriter.
 */
package app.task2;

import android.os.PersistableBundle;

public final class PersonBotReader
{
    /**
     * Returns false when "isBot" was never written.
     */
    public static boolean isBot(final PersistableBundle bundle) {
        return bundle.getBoolean("isBot");
    }
}
