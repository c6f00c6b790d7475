// Plain stand-in for an AppLovin SDK class (SDK not served): called members only, they do nothing.
package com.applovin.impl;

public class q1 {
    public static class a_2 {
        public static void c(com.applovin.impl.q1.a_2 p0, n5_2 p1) {}
        public static void f(com.applovin.impl.q1.a_2 p0, f9_2 p1, q5_2 p2) {}
    }
}
