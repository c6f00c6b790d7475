// Plain stand-in for an AppLovin SDK class (SDK not served): called members only, they do nothing.
package com.applovin.impl;

public class v9 {
    public static void J(v9 p0) {}
}
