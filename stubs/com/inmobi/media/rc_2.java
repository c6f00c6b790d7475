// Plain stand-in for an InMobi SDK class (SDK not served): called members only, they do nothing.
package com.inmobi.media;

import java.util.Map;

public class rc_2 {
    public static void b(String p0, Map p1, tc_2 p2) {}
}
