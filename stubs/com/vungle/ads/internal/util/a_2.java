// Plain stand-in for a Vungle/Liftoff SDK class (SDK not served): called members only, they do nothing.
package com.vungle.ads.internal.util;

import android.content.Context;

public class a_2 {
    public static void a(Context p0, a_2 p1) {}
    public static void b(a_2 p0) {}
}
