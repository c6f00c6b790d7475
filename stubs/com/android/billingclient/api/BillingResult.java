// Stands in for Google Play Billing's BillingResult (not served): plain stand-in.
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;

    /**
     * Holds only the code; the real result also has a debug message.
     */
    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
