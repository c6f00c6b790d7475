// Plain stand-in for an AppLovin SDK class (SDK not served): called members only, they do nothing.
package com.applovin.impl;

import com.applovin.impl.adview.g_2;

public class p9 {
    public static void d(g_2 p0, Runnable p1) {}
}
