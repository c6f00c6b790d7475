// Plain stand-in for an AppLovin SDK class (SDK not served): called members only, they do nothing.
package com.applovin.impl;

public class tb_2 {
    public static void g(tb_2 p0, int p1) {}
}
