// Plain stand-in for an obfuscated Firebase Remote Config internal (not served): called members only, they do nothing.
package com.google.firebase.remoteconfig.internal;

import java.io.InputStream;
import java.net.HttpURLConnection;

public class a_2 {
    public HttpURLConnection b;

    public void b(InputStream p0) {}
}
