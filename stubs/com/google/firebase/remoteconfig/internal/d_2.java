// Plain stand-in for an obfuscated Firebase Remote Config internal (not served): called members only, they do nothing.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.common.util.Clock;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Date;

public class d_2 {
    public static int[] p;
    public int c;
    public c_2 o;
    public Clock n;

    public void h(boolean p0) {}
    public a_2 j(HttpURLConnection p0) { return null; }
    public void k(Date p0) {}
    public void g() {}
    public void f(Exception p0) {}
    public static void b(HttpURLConnection p0) {}
    public static boolean c(Integer p0) { return false; }
    public static String e(InputStream p0) { return null; }
}
