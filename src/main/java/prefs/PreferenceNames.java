/*
 * Static helper whose file name is the context's package name, so every caller shares one file.
 */
package prefs;

import android.content.Context;

/**
 * The preferences file of the ad settings: the app's own file, named after its package.
 */
public final class PreferenceNames {
    private PreferenceNames() {
    }

    public static String getFileName(Context context) {
        return context.getPackageName();
    }
}
