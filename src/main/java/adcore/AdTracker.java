/*
 * Logs each ad event to Logcat under the tag AdTracker as event, unit name and placement, and
 * stamps the current time that the ad rules are checked against.
 */
package adcore;

import android.content.Context;
import android.util.Log;

import app.dalvotia.Throttle;

/**
 * Records the ad events of every format (request, show, click, impression) and gives the time
 * the ad rules are checked against.
 */
public final class AdTracker {
    public final long timeMillis;

    public AdTracker(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    /**
     * Captures System.currentTimeMillis once; callers read timeMillis from the result, as
     * ShowEventForwarder does for lastShownAt.
     */
    public static AdTracker current() {
        return new AdTracker(System.currentTimeMillis());
    }

    public static void trackRequest(Context context, Throttle throttle, String placement) {
        track("request", throttle, placement);
    }

    public static void trackShow(Context context, Throttle throttle, String placement) {
        track("show", throttle, placement);
    }

    public static void trackClick(Context context, Throttle throttle, String placement) {
        track("click", throttle, placement);
    }

    public static void trackImpression(Context context, Throttle throttle, String placement) {
        track("impression", throttle, placement);
    }

    private static void track(String event, Throttle throttle, String placement) {
        // A null unit logs as the word null instead of throwing; for example a show with no unit
        // on placement home logs "show null home".
        Log.d("AdTracker", event + " " + (throttle == null ? null : throttle.name) + " " + placement);
    }
}
