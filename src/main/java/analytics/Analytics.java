/*
 * Sends each named event to Firebase Analytics and UMeng, creating the Firebase instance from the
 * static context on first use.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.umeng.analytics.MobclickAgent;

/**
 * The app's analytics facade: each event goes to Firebase Analytics and to UMeng.
 * {@code context} is set by the application at start; before that events are dropped.
 */
public final class Analytics {

    public static FirebaseAnalytics firebaseAnalytics;
    public static boolean debugMode;
    public static Context context;

    private Analytics() {
    }

    public static void logEvent(String name) {
        logEvent(name, null);
    }

    /** An event with one value, sent as the parameter {@code value}. */
    public static void logEvent(String name, String value) {
        // Events are dropped silently without a context or name, so calls before start-up are
        // lost, not queued.
        if (context == null || name == null) {
            return;
        }
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }
        Bundle params = new Bundle();
        // A null value sends an empty parameter bundle to Firebase and a null value to UMeng.
        if (value != null) {
            params.putString("value", value);
        }
        firebaseAnalytics.logEvent(name, params);
        MobclickAgent.onEvent(context, name, value);
    }

    public static void logScreen(String screen) {
        // Screens go out as the ordinary event screen_view with the screen name as its value.
        logEvent("screen_view", screen);
    }
}
