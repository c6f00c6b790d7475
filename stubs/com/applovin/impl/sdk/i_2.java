// Plain stand-in for an AppLovin SDK class (SDK not served): called members only, they do nothing.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinUserService.OnConsentDialogDismissListener;
import android.app.Activity;

public class i_2 {
    public static void d(i_2 p0, String p1) {}
    public static void b(i_2 p0, OnConsentDialogDismissListener p1, Activity p2) {}
}
