// Plain stand-in for a Vungle SDK class under its binary name (SDK not served): called members only, they do nothing.
package com.vungle.ads.internal.load;

import network.ResponseInfo;
import payload.AdPayload;

public class b_2$a {
    public static void a(b_2 p0, AdPayload p1, ResponseInfo p2) {}
}
