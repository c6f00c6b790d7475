package device;

import appbase.AppHolder;

import tv.TvConnectionManager;

/**
 * The remembered TV (prefs last_used_tv_host and last_used_tv_name), written by the TV link on
 * each connect.
 */
public final class SelectedDevice {
    public static String selectedIp = "";
    public static String selectedName = "";
    private static boolean loaded;

    public static void ensureLoaded() {
        if (!loaded && AppHolder.context != null) {
            loaded = true;
            selectedIp = PrefsUtils.getStringPref(AppHolder.context, "last_used_tv_host", "");
            selectedName = PrefsUtils.getStringPref(AppHolder.context, "last_used_tv_name", "");
        }
    }

    /** The remembered TV counts as selected while the link to it is up. */
    public static boolean isSelectedDeviceEnabled() {
        return TvConnectionManager.isConnected();
    }

    public static void remember(String ip, String name) {
        loaded = true;
        selectedIp = ip;
        selectedName = name == null ? "" : name;
        if (AppHolder.context != null) {
            AppHolder.context.getSharedPreferences(AppHolder.context.getPackageName(), 0).edit()
                    .putString("last_used_tv_host", selectedIp).putString("last_used_tv_name", selectedName).apply();
        }
    }
}
