// Plain stand-in for Google Mobile Ads (not served here): no network, no real ad; only the members the app calls.
package com.google.android.gms.ads;

public abstract class AbstractAdRequestBuilder<T extends AbstractAdRequestBuilder<T>> {
    public int httpTimeoutMillis;

    @SuppressWarnings("unchecked")
    public T setHttpTimeoutMillis(int millis) {
        httpTimeoutMillis = millis;
        return (T) this;
    }

    public abstract AdRequest build();
}
