// Plain stand-in for an obfuscated Mintegral SDK tool (SDK not served): does nothing.
package com.mbridge.msdk.foundation.tools;

public final class ad_2 {
    public static void a(String id, String message) {
    }
}
