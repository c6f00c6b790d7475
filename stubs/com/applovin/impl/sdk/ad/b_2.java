// Plain stand-in for an AppLovin SDK class (SDK not served): called members only, they do nothing.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.tl;
import org.json.JSONArray;

public class b_2 {
    public static Object M(tl p0) { return null; }
    public static Object W(tl p0) { return null; }
    public static Object E(tl p0) { return null; }
    public static Object I(tl p0) { return null; }
    public static Object x(tl p0) { return null; }
    public static Object N(b_2 p0, tl p1) { return null; }
    public static Object y(b_2 p0, tl p1) { return null; }
    public static Object C(b_2 p0, tl p1) { return null; }
    public static Object L(b_2 p0, tl p1) { return null; }
    public static Object F(b_2 p0, tl p1) { return null; }
    public static Object U(b_2 p0, JSONArray p1) { return null; }
    public static Object Q(b_2 p0, tl p1) { return null; }
    public static Object V(b_2 p0, tl p1) { return null; }
    public static Object J(b_2 p0, tl p1) { return null; }
    public static Object B(tl p0) { return null; }
    public static Object O(tl p0) { return null; }
    public static Object R(b_2 p0, tl p1) { return null; }
    public static Object H(tl p0) { return null; }
    public static Object D(b_2 p0, tl p1) { return null; }
}
