// Working replacement for a renamed copy of Glide's Util helpers (snapshot, main-thread check, main handler).
package common;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Utils {
    private static volatile Handler mainHandler;

    public static <T> List<T> snapshot(Set<T> set) {
        return new ArrayList<>(set);
    }

    public static void checkThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Throws IllegalStateException here; Glide's main-thread check throws
            // IllegalArgumentException.
            throw new IllegalStateException("not on the main thread");
        }
    }

    public static Handler handler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
