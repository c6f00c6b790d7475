// Plain stand-in for an AppLovin SDK class (SDK not served): called members only, they do nothing.
package com.applovin.impl;

public class wq {
    public static class a_2 {
        public static void d(com.applovin.impl.wq.a_2 p0, f9_2 p1, q5_2 p2) {}
    }
}
