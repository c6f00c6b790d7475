// Stands in for Google Play Billing's Purchase (not served): plain stand-in. None exists unless a
// test makes one.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final List<String> products;

    /**
     * Built from product ids alone; a real purchase is parsed from store JSON.
     */
    public Purchase(List<String> products) {
        this.products = products;
    }

    public List<String> getProducts() {
        return products;
    }
}
