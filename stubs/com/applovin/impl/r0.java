// Plain stand-in for an AppLovin SDK class (SDK not served): called members only, they do nothing.
package com.applovin.impl;

import com.applovin.impl.s0_2.a_2;

public class r0 {
    public static void I(a_2 p0, s0_2 p1) {}
    public static void a0(a_2 p0, s0_2 p1) {}
    public static void H(a_2 p0, boolean p1, s0_2 p2) {}
    public static void Z(a_2 p0, boolean p1, s0_2 p2) {}
}
