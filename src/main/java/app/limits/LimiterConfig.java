/*
 * Public fields filled from the remote ad settings; all start off, empty or zero and are set
 * directly, without any checks.
 */
package app.limits;

/**
 * Remote section of the ad settings: the limiter is on when enabled; primaryUrl is where its
 * settings come from, retries how many shows one key allows.
 */
public final class LimiterConfig {
    public boolean enabled = false;
    public String primaryUrl = "";
    public int retries = 0;
    public String key = "";
}
