/*
 * When invoked, hands the id list and callback to the shared BillingHelper instance and finishes
 * at once with Unit.
 */
package app.billing.sync;

import java.util.ArrayList;

import billing.BillingHelper;
import callbacks.SyncCallback;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The coroutine body of the purchase sync: asks the store for the owned purchases of ids. */
public final class PurchaseSyncBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ArrayList<String> ids;
    public final SyncCallback callback;

    public PurchaseSyncBlock(ArrayList<String> ids, SyncCallback callback, Continuation<? super Unit> completion) {
        this.ids = ids;
        this.callback = callback;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The sync call is made directly inside invoke with no suspension, so the coroutine ends
        // as soon as sync returns.
        BillingHelper.Holder.instance.sync(ids, callback);
        return Unit.INSTANCE;
    }
}
