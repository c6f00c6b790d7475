// Plain stand-in for an AppLovin SDK class (SDK not served): called members only, they do nothing.
package com.applovin.impl;

public class a7_2 {
    public static class a_2 {
        public static void e(com.applovin.impl.a7_2.a_2 p0, a7_2 p1, Exception p2) {}
    }
}
