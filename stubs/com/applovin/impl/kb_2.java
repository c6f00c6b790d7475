// Plain stand-in for an AppLovin SDK class (SDK not served): called members only, they do nothing.
package com.applovin.impl;

import com.applovin.impl.sdk.ad.b_2;

public class kb_2 {
    public static void b(kb_2 p0, b_2 p1, Runnable p2) {}
}
