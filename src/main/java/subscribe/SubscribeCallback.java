/*
 * Reports the outcome of a paywall purchase to the user and to the rest of the app. Only
 * onPurchasesUpdatedEnd acts: it sets the static premium flag on success, toasts a success or
 * failure message from the activity's strings, and then posts a PurchaseEvent on the default
 * EventBus either way.
 */
package subscribe;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;
import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.BaseActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.SubOneActivity;

import org.greenrobot.eventbus.EventBus;

import eventmodel.PurchaseEvent;
import listener.PurchaseCallback;

/** The end of a purchase started on the single-offer paywall: a completed one makes the user premium. */
public final class SubscribeCallback implements PurchaseCallback {
    public final SubOneActivity activity;

    public SubscribeCallback(SubOneActivity activity) {
        this.activity = activity;
    }

    /**
     * Launch errors are dropped here: no toast and no PurchaseEvent follow.
     */
    @Override
    public void onLaunchError(@NonNull String description) {
    }

    @Override
    public void onPurchasesUpdatedStart() {
    }

    @Override
    public void onPurchasesUpdatedEnd(boolean success, Purchase purchase) {
        if (success) {
            // A static flag read across the app; InterstitialManagerTest shows that while it is
            // true, interstitial shows fail.
            BaseActivity.vipActive = true;
            activity.showToast(activity.getString(R.string.subscribe_success));
        } else {
            activity.showToast(activity.getString(R.string.subscribe_failed));
        }
        // Posted after both branches, so listeners hear of every finished purchase, whether it
        // succeeded or failed.
        EventBus.getDefault().post(new PurchaseEvent());
    }
}
