/*
 * Static wrappers for single platform calls: two permission checks returning PERMISSION_GRANTED or
 * PERMISSION_DENIED, a system-service lookup, a key-status listener registration and a
 * cleartext-policy query.
 */
package app.compat.system;

import android.Manifest;
import android.content.Context;

public final class SystemCompat {

    public static int checkQueryAllPackagesPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.QUERY_ALL_PACKAGES);
    }

    public static Object getAppOpsManager(Context context) {
        // Typed as Object, so callers must cast the result to AppOpsManager.
        return context.getSystemService(android.app.AppOpsManager.class);
    }

    public static void setKeyStatusListener(
            final android.media.MediaDrm drm,
            final android.media.MediaDrm.OnKeyStatusChangeListener listener
    ) {
        // A null handler makes the key-status callbacks run on the calling thread's looper.
        drm.setOnKeyStatusChangeListener(listener, null);
    }

    public static void checkCleartextPermitted(final android.security.NetworkSecurityPolicy policy) {
        policy.isCleartextTrafficPermitted();
    }

    public static int checkMediaLocationPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION);
    }
}
