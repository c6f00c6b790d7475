/*
 * Getters return the stored value only when the key exists, and the caller's default otherwise.
 * The single setter writes a boolean synchronously.
 */
package device;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes values in the SharedPreferences file named after the package.
 */
public final class PrefsUtils {

    /**
     * Here the default comes before the key, unlike the string and boolean getters, which take the
     * key first.
     */
    public static int getIntPref(Context context, int defaultValue, String key)
    {
        SharedPreferences sharedpreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // The contains check returns defaultValue for a missing key. A key stored under another
        // type makes getInt throw ClassCastException.
        if (sharedpreferences.contains(key))
        {
            return sharedpreferences.getInt(key, defaultValue);
        } else
        {
            return defaultValue;
        }
    }

    public static String getStringPref(Context context, String key, String defaultValue)
    {
        SharedPreferences sharedpreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        if (sharedpreferences.contains(key))
        {
            return sharedpreferences.getString(key, defaultValue);
        } else
        {
            return defaultValue;
        }
    }

    public static boolean getBooleanPref(Context context, String key, boolean defaultValue)
    {
        SharedPreferences sharedpreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        if (sharedpreferences.contains(key))
        {
            return sharedpreferences.getBoolean(key, defaultValue);
        } else
        {
            return defaultValue;
        }
    }

    public static void putBooleanPref(Context context, String key, boolean value)
    {
        android.content.SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        // commit writes to storage before returning, so it blocks the caller. Its success result
        // is ignored.
        editor.commit();
    }
}
