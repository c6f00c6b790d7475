// Plain stand-in for Google Mobile Ads (not served here): no network, no real ad; only the members the app calls.
package com.google.android.gms.ads;

public class AdRequest {
    public static final class Builder extends AbstractAdRequestBuilder<Builder> {
        @Override
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
