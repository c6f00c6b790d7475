// Plain stand-in for an InMobi SDK class (SDK not served): called members only, they do nothing.
package com.inmobi.media;

import android.view.View;

public class u7_2 {
    public static void a(u7_2 p0, View p1) {}
}
