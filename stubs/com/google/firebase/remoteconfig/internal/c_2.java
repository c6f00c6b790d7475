// Plain stand-in for an obfuscated Firebase Remote Config internal (not served): called members only, they do nothing.
package com.google.firebase.remoteconfig.internal;

import java.util.Date;

public class c_2 {
    public static Date f;

    public void e(int p0, Date p1) {}
}
