/*
 * Singleton whose methods do nothing: isConnected and shouldBlock always return false, and
 * disconnect and sendKey return at once.
 */
package legacy;

/**
 * The older TV remote protocol. No TV here speaks it, so this link never connects: sends are
 * dropped and nothing is blocked.
 */
public final class LegacyRemoteManager {
    /**
     * Eager instance, created when the class loads.
     */
    private static final LegacyRemoteManager instance = new LegacyRemoteManager();

    public static LegacyRemoteManager getInstance() {
        return instance;
    }

    public static boolean isConnected() {
        return false;
    }

    public void disconnect() {
    }

    public void sendKey(String key) {
    }

    public boolean shouldBlock() {
        return false;
    }
}
