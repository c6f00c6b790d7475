/*
 * Process-wide static flags. All start false except ready and autoOpenDevicePage, which start
 * true.
 */
package app.state;

/**
 * Global boolean flags.
 */
public final class AppState {

    public static boolean castSettingsOpened = false;
    public static boolean ready = true;
    public static boolean autoOpenDevicePage = true;
    public static boolean pendingConnect = false;

}
