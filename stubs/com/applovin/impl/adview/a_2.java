// Plain stand-in for an AppLovin SDK class (SDK not served): called members only, they do nothing.
package com.applovin.impl.adview;

import android.webkit.WebView;
import android.content.DialogInterface;
import android.view.MotionEvent;
import com.applovin.sdk.AppLovinAd;

public class a_2 {
    public static void m(a_2 p0, String p1, String p2) {}
    public static void n(a_2 p0, WebView p1) {}
    public static void u(a_2 p0, DialogInterface p1) {}
    public static void f(a_2 p0, int p1) {}
    public static void e(a_2 p0, MotionEvent p1) {}
    public static void r(a_2 p0, AppLovinAd p1) {}
    public static void o(a_2 p0) {}
}
