/*
 * Asks the store which purchases the user owns and, when any of them matches, marks the user
 * premium and posts a PurchaseEvent. restorePurchases accepts any product and sync accepts a given
 * id list; both go through BillingManager.queryOwned, so BillingManager.instance must already hold
 * a manager.
 */
package billing;

import com.android.billingclient.api.Purchase;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.List;

import callbacks.SyncCallback;
import eventmodel.PurchaseEvent;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineName;

/** Finds the purchases the store reports as owned; an owned product makes the user premium. */
public final class BillingHelper {

    /**
     * Nested holder: instance is created when Holder is first loaded, which is the usual lazy
     * holder idiom for a singleton.
     */
    public static final class Holder {
        public static final BillingHelper instance = new BillingHelper();
    }

    /** The context the purchase sync runs with. */
    public CoroutineContext coroutineContext() {
        return new CoroutineName("billing");
    }

    public void restorePurchases() {
        // An empty id list means any owned product counts, and a null callback means nobody is
        // told the result.
        sync(Collections.emptyList(), null);
    }

    /** Owned purchases of {@code ids} (any product when empty) set the premium state. */
    public void sync(List<String> ids, SyncCallback callback) {
        BillingManager.instance.queryOwned((result, purchases) -> {
            boolean owned = false;
            for (Purchase purchase : purchases) {
                for (String id : purchase.getProducts()) {
                    // The |= keeps owned true once any product matches; for example, ids [a] with
                    // purchases of products b and a ends true.
                    owned |= ids.isEmpty() || ids.contains(id);
                }
            }
            // Only a positive result changes state; a false result leaves vipActive as it was.
            if (owned) {
                BaseActivity.vipActive = true;
                EventBus.getDefault().post(new PurchaseEvent());
            }
            if (callback != null) {
                callback.onSynced(owned);
            }
        });
    }
}
