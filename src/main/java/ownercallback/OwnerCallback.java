/*
 * Billing product callback of the three-plan paywall that sorts each product by whether its id is
 * in MyApplication.lifetimeIds.
 */
package ownercallback;

import com.ixsavo.control.tv.samsung.smartthings.MyApplication;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.SubTwoActivity;

import app.dispatch.ArgRunnable;
import billing.BillingManager;
import products.SubscriptionProduct;

/** Hands each listed product to the three-plan paywall: subscriptions by kind, lifetime directly. */
public final class OwnerCallback implements BillingManager.ProductCallback {
    public final SubTwoActivity activity;
    public final int kind;

    public OwnerCallback(SubTwoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onProductLoaded(SubscriptionProduct product) {
        if (MyApplication.lifetimeIds.contains(product.productId)) {
            SubTwoActivity.onLifetimeProductLoaded(activity, product);
        } else {
            // Other products go to an ArgRunnable with this callback's kind. It runs at once on
            // the calling thread and is not posted.
            new ArgRunnable(kind, activity, product).run();
        }
    }
}
