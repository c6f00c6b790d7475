// Plain stand-in for an InMobi SDK class (SDK not served): called members only, they do nothing.
package com.inmobi.media;

import android.os.Handler;
import com.inmobi.media.h2_2.b_2;
import android.webkit.WebView;

public class h2_2$b_2$a {
    public static void a(h2_2$b_2$a p0, f2_2 p1, Handler p2, b_2 p3, WebView p4) {}
}
