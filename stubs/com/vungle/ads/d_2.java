// Plain stand-in for a Vungle/Liftoff SDK class (SDK not served): called members only, they do nothing.
package com.vungle.ads;

import android.view.View;

public class d_2 {
    public static void d(d_2 p0, View p1) {}
}
