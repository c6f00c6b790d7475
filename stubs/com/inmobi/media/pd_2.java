// Plain stand-in for an InMobi SDK class (SDK not served): called members only, they do nothing.
package com.inmobi.media;

import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import org.json.JSONObject;

public class pd_2 {
    public static void b(InMobiUnifiedIdInterface p0, JSONObject p1, Error p2) {}
}
