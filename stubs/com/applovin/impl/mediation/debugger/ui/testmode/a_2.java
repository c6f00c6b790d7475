// Plain stand-in for an AppLovin SDK test-mode screen (SDK not served): called members only, they do nothing.
package com.applovin.impl.mediation.debugger.ui.testmode;

import android.app.Activity;
import android.view.View;

public class a_2 extends Activity {
    public static void a(a_2 p0, View p1) {}
    public static void b(a_2 p0, View p1) {}
    public static void c(a_2 p0, View p1) {}
    public static void d(a_2 p0, View p1) {}
}
