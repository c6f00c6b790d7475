// Plain stand-in for Google Mobile Ads (not served here): no network, no real ad; only the members the app calls.
package com.google.android.gms.ads.internal;

public final class InternalServices {
    public interface Clock {
        long currentTimeMillis();
    }

    public static Clock getClock() {
        return System::currentTimeMillis;
    }
}
