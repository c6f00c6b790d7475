/*
 * Holds the remembered TV's address, name and MAC in static fields, mirrored to shared
 * preferences. Fields load lazily from prefs once, on the first call that finds a context.
 * remember and rememberMac write back to prefs. wake reads the stored MAC and sends Wake-on-LAN
 * only for the remembered address.
 */
package device;

import app.callbacks.WakeOnLanRunnable;
import app.executor.AppExecutors;
import appbase.AppHolder;

import tv.TvConnectionManager;

/**
 * The remembered TV (prefs last_used_tv_host and last_used_tv_name), written by the TV link on
 * each connect.
 */
public final class SelectedDevice {
    public static String selectedIp = "";
    public static String selectedName = "";
    /** Wi-Fi MAC of the remembered TV (pref last_used_tv_mac), for Wake-on-LAN; "" while unknown. */
    public static String selectedMac = "";
    /**
     * Once true, later calls keep the in-memory values and never reread prefs.
     */
    private static boolean loaded;

    public static void ensureLoaded() {
        // Without a context nothing loads and loaded stays false, so a later call tries again.
        if (!loaded && AppHolder.context != null) {
            loaded = true;
            selectedIp = PrefsUtils.getStringPref(AppHolder.context, "last_used_tv_host", "");
            selectedName = PrefsUtils.getStringPref(AppHolder.context, "last_used_tv_name", "");
            selectedMac = PrefsUtils.getStringPref(AppHolder.context, "last_used_tv_mac", "");
        }
    }

    /** The remembered TV counts as selected while the link to it is up. */
    public static boolean isSelectedDeviceEnabled() {
        return TvConnectionManager.isConnected();
    }

    public static void remember(String ip, String name) {
        ensureLoaded();
        // A new address clears the stored MAC, so the old TV's MAC is never used to wake a
        // different host. Example: remembered host A, remember(B, name) empties selectedMac. ip
        // must not be null, since equals is called on it.
        if (!ip.equals(selectedIp)) {
            rememberMac("");
        }
        // Forcing loaded here stops a later ensureLoaded from overwriting the new values with
        // older prefs when no context existed earlier.
        loaded = true;
        selectedIp = ip;
        // A null name is stored as an empty string.
        selectedName = name == null ? "" : name;
        if (AppHolder.context != null) {
            AppHolder.context.getSharedPreferences(AppHolder.context.getPackageName(), 0).edit()
                    .putString("last_used_tv_host", selectedIp).putString("last_used_tv_name", selectedName).apply();
        }
    }

    public static void rememberMac(String mac) {
        selectedMac = mac == null ? "" : mac;
        if (AppHolder.context != null) {
            AppHolder.context.getSharedPreferences(AppHolder.context.getPackageName(), 0).edit()
                    .putString("last_used_tv_mac", selectedMac).apply();
        }
    }

    /** Wakes the remembered TV when ip is it and its MAC is known: Wake-on-LAN, off the main thread. */
    public static void wake(String ip) {
        ensureLoaded();
        // A different address or an empty MAC sends nothing. ip must not be null.
        if (ip.equals(selectedIp) && !selectedMac.isEmpty()) {
            AppExecutors.getInstance().backgroundExecutor.execute(new WakeOnLanRunnable(selectedMac, 1));
        }
    }
}
