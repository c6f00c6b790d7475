/*
 * Billing product callback bound to one single-offer paywall screen. Every product the billing
 * manager reports is forwarded, one call per product.
 */
package loader;

import com.ixsavo.control.tv.samsung.smartthings.ui.activity.SubOneActivity;

import billing.BillingManager;
import products.SubscriptionProduct;

/** Hands each listed product to the single-offer paywall, which keeps the yearly one. */
public final class LoadCallback implements BillingManager.ProductCallback {
    public final SubOneActivity activity;

    public LoadCallback(SubOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProductLoaded(SubscriptionProduct product) {
        // The static helper receives the screen explicitly and decides by itself which product to
        // display.
        SubOneActivity.showYearlyProduct(activity, product);
    }
}
