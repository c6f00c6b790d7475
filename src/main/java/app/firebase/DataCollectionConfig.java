/*
 * Works out once, at construction, whether data collection is on by default, and keeps that flag
 * with the context and event publisher for later readers. A value saved in shared preferences
 * wins; without one, the app manifest's meta-data entry under the same key is read; with neither,
 * the flag is true. The result is final and never re-read.
 */
package app.firebase;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.google.firebase.events.Publisher;

public final class DataCollectionConfig {
    public final Context context;

    public final Publisher publisher;

    public final boolean dataCollectionEnabled;

    public DataCollectionConfig(Context context, String name, Publisher publisher) {
        // From API 24 on, preferences are read from device-protected storage, so they can be
        // reached before the user first unlocks the device.
        if (Build.VERSION.SDK_INT >= 24) {
            context = ContextCompat.createDeviceProtectedStorageContext(context);
        }
        this.context = context;
        boolean enabled = true;
        // The file name is keyed by the given name.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.common.prefs:".concat(String.valueOf(name)), Context.MODE_PRIVATE);
        this.publisher = publisher;
        // A stored entry takes priority over the manifest, whether it is true or false.
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo;
                BaseBundle bundle;
                // If the package is not found, the default stays true.
                if (!(packageManager == null || (applicationInfo = packageManager.getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA)) == null || (bundle = applicationInfo.metaData) == null || !bundle.containsKey("firebase_data_collection_default_enabled"))) {
                    enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        this.dataCollectionEnabled = enabled;
    }
}
