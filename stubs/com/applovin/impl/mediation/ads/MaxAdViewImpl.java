// Plain stand-in for an AppLovin SDK class (SDK not served): called members only, they do nothing.
package com.applovin.impl.mediation.ads;

import com.applovin.impl.mediation.ads.a_2.a_3;
import com.applovin.impl.mediation.d_2.b_2;

public class MaxAdViewImpl {
    public static void k(MaxAdViewImpl p0, a_3 p1, b_2 p2) {}
}
