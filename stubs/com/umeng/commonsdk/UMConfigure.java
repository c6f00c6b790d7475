// Stands in for the UMeng common SDK (com.umeng.commonsdk, not served here).
// Plain stand-in of the analytics service: configuration calls are accepted and ignored.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
