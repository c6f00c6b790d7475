/*
 * Stores the "isBot" flag in a PersistableBundle, replacing any earlier value.
 */
package app.task2;

import android.os.PersistableBundle;

public final class PersonBotWriter
{
    /**
     * Writes "isBot", the key PersonBotReader reads back.
     */
    public static void setBot(final PersistableBundle bundle, final boolean value) {
        bundle.putBoolean("isBot", value);
    }
}
