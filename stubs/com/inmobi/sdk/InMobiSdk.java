// Plain stand-in for an InMobi SDK class (SDK not served): called members only, they do nothing.
package com.inmobi.sdk;

public class InMobiSdk {
    public static void b() {}
}
