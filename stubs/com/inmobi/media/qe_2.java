// Plain stand-in for an InMobi SDK class (SDK not served): called members only, they do nothing.
package com.inmobi.media;

import com.inmobi.commons.core.configs.AdConfig.WebAssetCacheConfig;
import android.content.Context;

public class qe_2 {
    public static void a(WebAssetCacheConfig p0, qe_2 p1, Context p2) {}
}
