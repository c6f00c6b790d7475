/*
 * Static helper class; the private constructor stops instances, and its only method wraps a single
 * string in a new Bundle.
 */
package util;

import android.os.Bundle;

public final class BundleUtils {

    private BundleUtils() {
    }

    /** A bundle holding one string. */
    public static Bundle of(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
