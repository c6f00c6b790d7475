// Stands in for Google Play Billing's ProductDetailsResponseListener (not served): plain stand-in.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult result, List<ProductDetails> details);
}
