// Stands in for Google Play Billing's ProductDetails (not served): plain stand-in. Every product
// has one stand-in price (USD 9.99); a subscription has one offer whose token is "<id>-offer".
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final PricingPhase price = new PricingPhase();

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        if (!BillingClient.ProductType.SUBS.equals(productType)) {
            return null;
        }
        return Collections.singletonList(new SubscriptionOfferDetails());
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return BillingClient.ProductType.INAPP.equals(productType) ? new OneTimePurchaseOfferDetails() : null;
    }

    public final class SubscriptionOfferDetails {
        public String getOfferToken() {
            return productId + "-offer";
        }

        public PricingPhases getPricingPhases() {
            return new PricingPhases();
        }
    }

    public final class PricingPhases {
        /**
         * Always one phase; a real subscription offer can list several, such as a free trial
         * before the recurring price.
         */
        public List<PricingPhase> getPricingPhaseList() {
            return Collections.singletonList(price);
        }
    }

    public static class PricingPhase {
        public String getFormattedPrice() {
            return "$9.99";
        }

        public long getPriceAmountMicros() {
            return 9990000L;
        }

        public String getPriceCurrencyCode() {
            return "USD";
        }
    }

    public static final class OneTimePurchaseOfferDetails extends PricingPhase {
    }
}
