/*
 * Singleton flag. enabled starts false and nothing in this class sets it, while isEnabled reads
 * it.
 */
package remote;

/**
 * Flag that marks the remembered TV on the device list even while no TV is linked; off.
 */
public final class RemoteMode {
    private static final RemoteMode instance = new RemoteMode();
    public boolean enabled;

    public static RemoteMode getInstance() {
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
