// Plain stand-in for an AppLovin SDK class (SDK not served): called members only, they do nothing.
package com.applovin.impl.sdk.utils;

import com.applovin.impl.sdk.j;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.net.Uri;

public class ImageViewUtils {
    public static void g(j p0, Bitmap p1, ImageView p2) {}
    public static void e(Uri p0, ImageView p1) {}
    public static void b(Uri p0, ImageView p1) {}
    public static void d(j p0, Bitmap p1, ImageView p2) {}
}
