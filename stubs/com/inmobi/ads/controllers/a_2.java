// Plain stand-in for an InMobi SDK class (SDK not served): called members only, they do nothing.
package com.inmobi.ads.controllers;

import he.l;
import org.json.JSONObject;
import com.inmobi.media.ib_2;
import com.inmobi.media.zc_2;

public class a_2 {
    public static void a(a_2 p0, he.a_2 p1, l p2) {}
    public static void a(a_2 p0, JSONObject p1) {}
    public static void b(a_2 p0, ib_2 p1) {}
    public static void d(a_2 p0) {}
    public static void a(a_2 p0, zc_2 p1) {}
}
