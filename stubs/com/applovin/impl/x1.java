// Plain stand-in for an AppLovin SDK class (SDK not served): called members only, they do nothing.
package com.applovin.impl;

public class x1 {
    public static void a(x1 p0, Runnable p1) {}
}
