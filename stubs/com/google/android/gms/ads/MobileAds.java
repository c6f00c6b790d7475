// Plain stand-in for Google Mobile Ads (not served here): no network, no real ad; only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Initialisation completes at once. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls the listener at once on the caller's thread, where the SDK answers later.
        if (listener != null) listener.onInitializationComplete(new InitializationStatus() {});
    }
}
