// Plain stand-in for an AppLovin SDK class (SDK not served): called members only, they do nothing.
package com.applovin.impl;

import com.applovin.impl.sdk.ad.b_2;
import androidx.browser.customtabs.CustomTabsSession;
import android.content.ComponentName;
import java.util.List;

public class d5 {
    public static void b(d5 p0, b_2 p1, CustomTabsSession p2) {}
    public static void c(d5 p0, ComponentName p1) {}
    public static void d(d5 p0, List p1, CustomTabsSession p2) {}
}
