// Stands in for UMeng analytics (com.umeng.analytics, not served here).
// Plain stand-in of the analytics service: it sends nothing and writes each event to the log
// (tag "MobclickAgent").
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public final class MobclickAgent {

    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    /**
     * Ignored here; UMeng uses it to pick its page tracking mode.
     */
    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.i("MobclickAgent", "event " + eventId + (label == null ? "" : " " + label));
    }
}
