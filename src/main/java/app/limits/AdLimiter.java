/*
 * A counter, shared across the process, of shows per key, compared against the retries value of
 * the remote settings section.
 */
package app.limits;

import java.util.HashMap;

import app.dalvotia.AdManager;

/**
 * Caps how many full-screen shows one key allows (the remote section's retries).
 */
public final class AdLimiter {
    private static final AdLimiter INSTANCE = new AdLimiter();

    /**
     * Guarded by the synchronized isAllowed; counts only grow, and nothing here resets them.
     */
    private final HashMap<String, Integer> counts = new HashMap<>();

    public static AdLimiter getInstance() {
        return INSTANCE;
    }

    public static LimiterConfig getConfig() {
        return AdManager.INSTANCE.getSettings().remote;
    }

    public static boolean isEnabled() {
        return getConfig() != null && getConfig().enabled;
    }

    /** Counts one show for the key; true while the key is within its cap. */
    public synchronized boolean isAllowed(String key) {
        // Example: with retries 2, the first three calls for one key see counts 1, 2 and 3 and
        // return true, true and false.
        int count = counts.containsKey(key) ? counts.get(key) + 1 : 1;
        counts.put(key, count);
        // getConfig() must not be null here or this throws; isEnabled is the check for that.
        return count <= getConfig().retries;
    }
}
