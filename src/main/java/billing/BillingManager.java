/*
 * Wraps one Play Billing client that is built from a Builder of product id lists. queryProducts
 * connects, asks the store for the subscription ids and then for the lifetime plus in-app ids,
 * caches each returned ProductDetails by id and hands a SubscriptionProduct to the caller.
 * launchPurchase depends on that cache and keeps a single pending PurchaseCallback, which
 * onPurchasesUpdated takes and clears. queryOwned merges owned subscriptions and one-time
 * purchases. Every static entry point goes through the static instance.
 */
package billing;

import android.app.Activity;
import android.app.Application;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import listener.PurchaseCallback;

import products.ProductPrice;
import products.SubscriptionProduct;

import security.SecurityChecker;

/**
 * The app's billing wrapper over Play Billing: lists the configured products as
 * SubscriptionProducts, launches a purchase and reports its end, finds owned purchases.
 */
public class BillingManager implements PurchasesUpdatedListener {

    /**
     * Must hold a constructed manager before init, queryProducts, launchPurchase or BillingHelper
     * run, or they throw NullPointerException.
     */
    public static BillingManager instance;

    public final Builder builder;
    public final BillingClient client;
    /**
     * Product details keyed by product id and filled by the query callbacks; launchPurchase can
     * only buy ids found here, and a later answer for the same id overwrites the earlier one.
     */
    private final HashMap<String, ProductDetails> details = new HashMap<>();
    /**
     * The one purchase flow awaiting its result; a second launchPurchase replaces it, so only the
     * latest caller hears from onPurchasesUpdated.
     */
    private PurchaseCallback purchaseCallback;

    /** Receives each product the store lists. */
    public interface ProductCallback {
        void onProductLoaded(SubscriptionProduct product);
    }

    /**
     * queryProducts sends subscriptionIds as SUBS and lifetimeIds plus inAppIds together as INAPP;
     * all three lists must be non-null when it runs.
     */
    public static class Builder {
        public String packageName;
        public ArrayList<String> subscriptionIds;
        public ArrayList<String> lifetimeIds;
        public ArrayList<String> inAppIds;
        public String publicKey;
        public String logTag;
        public boolean debug;
        public SecurityChecker securityChecker;
    }

    public BillingManager(Builder builder, Application application) {
        this.builder = builder;
        // The manager registers itself as the purchases listener, so every purchase update arrives
        // at onPurchasesUpdated.
        client = BillingClient.newBuilder(application).setListener(this).enablePendingPurchases().build();
    }

    /** Connects to the store unless already connected; the queries below wait for it. */
    public static void init() {
        // No follow-up action is given; this only starts the connection early.
        instance.connect(null);
    }

    private void connect(Runnable then) {
        // A ready client runs the action at once on the caller's thread; otherwise a new
        // connection is started first.
        if (client.isReady()) {
            if (then != null) then.run();
            return;
        }
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                // The action runs only after a successful setup; any other response code drops it,
                // so the queued query never runs and its callback never fires.
                if (then != null && result.getResponseCode() == BillingClient.BillingResponseCode.OK) then.run();
            }

            // A lost connection is not retried here; the next connect call starts a new one
            // because isReady then returns false.
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    public static void queryProducts(Activity activity, ProductCallback callback) {
        instance.connect(() -> {
            instance.query(instance.builder.subscriptionIds, BillingClient.ProductType.SUBS, callback);
            // Lifetime and in-app ids share one INAPP query, built in a new list so the builder's
            // lifetimeIds stay unchanged; for example lifetime [x] and in-app [y] give one query
            // for [x, y].
            ArrayList<String> oneTime = new ArrayList<>(instance.builder.lifetimeIds);
            oneTime.addAll(instance.builder.inAppIds);
            instance.query(oneTime, BillingClient.ProductType.INAPP, callback);
        });
    }

    private void query(List<String> ids, String type, ProductCallback callback) {
        // An empty id list sends no request, so that product type reports nothing to the callback.
        if (ids.isEmpty()) return;
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : ids) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(type).build());
        }
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(), (result, list) -> {
            // A failed response or a null list ends the query without any callback.
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || list == null) return;
            for (ProductDetails item : list) {
                // Caching before the callback lets a callback that buys straight away find the
                // details in launchPurchase.
                details.put(item.getProductId(), item);
                callback.onProductLoaded(toProduct(item));
            }
        });
    }

    /** Offer token → prices; a one-time product has no offer and is keyed by its id. */
    private static SubscriptionProduct toProduct(ProductDetails item) {
        SubscriptionProduct product = new SubscriptionProduct();
        product.productId = item.getProductId();
        product.priceMap = new HashMap<>();
        // For a subscription, each offer token maps to that offer's pricing phases in the store's
        // order.
        if (item.getSubscriptionOfferDetails() != null) {
            for (ProductDetails.SubscriptionOfferDetails offer : item.getSubscriptionOfferDetails()) {
                List<ProductPrice> prices = new ArrayList<>();
                for (ProductDetails.PricingPhase phase : offer.getPricingPhases().getPricingPhaseList()) {
                    prices.add(toPrice(phase));
                }
                product.priceMap.put(offer.getOfferToken(), prices);
            }
        } else if (item.getOneTimePurchaseOfferDetails() != null) {
            // A one-time product gets a single price under its own product id; whatever offerToken
            // is later passed for it is not used by launchPurchase.
            product.priceMap.put(item.getProductId(), Collections.singletonList(toPrice(item.getOneTimePurchaseOfferDetails())));
        }
        return product;
    }

    private static ProductPrice toPrice(ProductDetails.PricingPhase phase) {
        ProductPrice price = new ProductPrice();
        price.formattedPrice = phase.getFormattedPrice();
        // Micros are millionths of the currency unit; for example 1990000 stands for 1.99.
        price.priceMicros = phase.getPriceAmountMicros();
        price.currencyCode = phase.getPriceCurrencyCode();
        return price;
    }

    public static void launchPurchase(Activity activity, String productId, String offerToken, PurchaseCallback callback) {
        ProductDetails item = instance.details.get(productId);
        // Buying needs details cached by an earlier queryProducts; otherwise the caller gets
        // onLaunchError and no flow starts.
        if (item == null) {
            callback.onLaunchError("product not loaded: " + productId);
            return;
        }
        BillingFlowParams.ProductDetailsParams.Builder params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(item);
        // Only a subscription takes the offer token; for a one-time product the token argument is
        // ignored.
        if (item.getSubscriptionOfferDetails() != null) params.setOfferToken(offerToken);
        // Stored before launching because the result arrives later through onPurchasesUpdated;
        // cleared again if the launch itself fails, so that no stale callback is reused.
        instance.purchaseCallback = callback;
        BillingResult result = instance.client.launchBillingFlow(activity,
                BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(params.build())).build());
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            instance.purchaseCallback = null;
            callback.onLaunchError("launch failed: " + result.getResponseCode());
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Taking and clearing the callback first means each launched flow reports at most once,
        // and an update with no pending flow is ignored.
        PurchaseCallback callback = purchaseCallback;
        purchaseCallback = null;
        if (callback == null) return;
        callback.onPurchasesUpdatedStart();
        // Only an OK result with at least one purchase counts as bought, and only the first
        // purchase is passed on; cancellations and errors report false with null.
        boolean bought = result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null && !purchases.isEmpty();
        callback.onPurchasesUpdatedEnd(bought, bought ? purchases.get(0) : null);
    }

    /** Owned purchases of both product types, answered on the main thread. */
    public void queryOwned(PurchasesResponseListener listener) {
        // The INAPP query starts only after the SUBS answer arrives, and the result code passed on
        // is the INAPP one; if connecting fails, the listener is never called.
        connect(() -> client.queryPurchasesAsync(BillingClient.ProductType.SUBS, (subsResult, subs) ->
                client.queryPurchasesAsync(BillingClient.ProductType.INAPP, (result, inApp) -> {
                    // Subscriptions come first in the merged list, followed by one-time purchases.
                    List<Purchase> all = new ArrayList<>(subs);
                    all.addAll(inApp);
                    listener.onQueryPurchasesResponse(result, all);
                })));
    }
}
