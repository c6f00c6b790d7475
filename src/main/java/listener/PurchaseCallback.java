/*
 * Billing flow listener: one method for a failed launch, and a start and end pair around a
 * purchases update.
 */
package listener;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;

public interface PurchaseCallback {
    void onLaunchError(@NonNull String description);

    void onPurchasesUpdatedStart();

    void onPurchasesUpdatedEnd(boolean success, Purchase purchase);
}
