// Plain stand-in for an InMobi SDK class (SDK not served): called members only, they do nothing.
package com.inmobi.ads.controllers;

import com.inmobi.ads.InMobiAdRequestStatus;
import java.util.Map;

public class e_2 {
    public static void v(a_2 p0, e_2 p1, InMobiAdRequestStatus p2) {}
    public static void r(e_2 p0, Map p1) {}
    public static void s(e_2 p0, Map p1) {}
    public static void p(e_2 p0, byte[] p1) {}
}
