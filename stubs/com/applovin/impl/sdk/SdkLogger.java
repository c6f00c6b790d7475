// Plain stand-in for an AppLovin SDK class (SDK not served): called members only, they do nothing.
package com.applovin.impl.sdk;

public class SdkLogger {
    public void log(String p0, String p1) {}
}
