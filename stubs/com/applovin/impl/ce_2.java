// Plain stand-in for an AppLovin SDK class (SDK not served): called members only, they do nothing.
package com.applovin.impl;

public class ce_2 {
    public static class a_2 {
        public static void b(com.applovin.impl.ce_2.a_2 p0, ce_2 p1, ud_2 p2) {}
    }
}
