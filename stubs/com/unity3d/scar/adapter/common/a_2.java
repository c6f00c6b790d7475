// Plain stand-in for an obfuscated Unity Ads SCAR adapter error base (SDK not served).
package com.unity3d.scar.adapter.common;

public abstract class a_2 implements ads.AdsError {
    public a_2(Enum<?> type, String message, Object... params) {
    }

    public abstract String getDomain();
}
