/*
 * One app-wide debounce kept in a static timestamp, so a tap on any control counts against taps on
 * every other control that calls check.
 */
package util;

import android.os.SystemClock;

/**
 * A repeated-tap guard: false for a tap within 500 ms after the last one that passed.
 * A clock that has not moved or went back (a fresh start) lets the tap pass.
 */
public final class ClickGuard {
    public static long lastPassed = -500;

    public static boolean check() {
        long now = SystemClock.uptimeMillis();
        // Example: a tap passes at 1000; a tap at 1300 fails and leaves lastPassed at 1000; a tap
        // at 1500 passes. The starting value of -500 lets the first tap pass at any uptime of zero
        // or more.
        if (now > lastPassed && now - lastPassed < 500) {
            return false;
        }
        lastPassed = now;
        return true;
    }
}
