// Plain stand-in for an AppLovin SDK class (SDK not served): called members only, they do nothing.
package com.applovin.impl;

public class s0_2 {
    public static class a_2 {
    }
}
