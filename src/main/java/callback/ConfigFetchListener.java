/*
 * A listener learns only that the fetch ended, not whether it succeeded.
 */
package callback;

/** Told when a remote-config prompt fetch has finished (with or without a config to show). */
public interface ConfigFetchListener {
    void onFetchFinished();
}
