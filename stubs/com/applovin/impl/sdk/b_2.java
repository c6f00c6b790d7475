// Plain stand-in for an AppLovin SDK class (SDK not served): called members only, they do nothing.
package com.applovin.impl.sdk;

public class b_2 {
    public static void a(b_2 p0) {}
}
