// Plain stand-in for an InMobi SDK class (SDK not served): called members only, they do nothing.
package com.inmobi.media;

import android.view.View;

public class t4 {
    public static void a(t4 p0, View p1) {}
}
