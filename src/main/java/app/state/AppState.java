package app.state;

/**
 * Global boolean flags.
 */
public final class AppState {

    public static boolean enabled = false;
    public static boolean ready = true;
    public static boolean active = true;
    public static boolean pendingConnect = false;

}
