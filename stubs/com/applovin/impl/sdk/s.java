// Plain stand-in for an AppLovin SDK class (SDK not served): called members only, they do nothing.
package com.applovin.impl.sdk;

public class s {
    public static void a(s p0, String p1) {}
}
