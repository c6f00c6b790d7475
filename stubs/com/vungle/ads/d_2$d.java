// Plain stand-in for a Vungle/Liftoff SDK class (SDK not served): called members only, they do nothing.
package com.vungle.ads;

import android.widget.ImageView;
import android.graphics.Bitmap;

public class d_2$d {
    public static void a(ImageView p0, Bitmap p1) {}
}
