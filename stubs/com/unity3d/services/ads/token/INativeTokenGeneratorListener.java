// Plain stand-in for a Unity Ads SDK type (SDK not served): a type only.
package com.unity3d.services.ads.token;

public interface INativeTokenGeneratorListener {
    void onReady(String token);
}
