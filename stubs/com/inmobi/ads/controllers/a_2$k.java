// Plain stand-in for an InMobi SDK class (SDK not served): called members only, they do nothing.
package com.inmobi.ads.controllers;

import java.lang.ref.WeakReference;

public class a_2$k {
    public static void a(a_2 p0, WeakReference p1) {}
}
