// Plain stand-in for an AppLovin SDK class (SDK not served): called members only, they do nothing.
package com.applovin.impl;

import com.applovin.impl.adview.b_2;

public class tr {
    public static void b(b_2 p0) {}
}
