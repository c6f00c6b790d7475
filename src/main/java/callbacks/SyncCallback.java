/*
 * Callback for BillingHelper.sync: when an owned product is reported and the paywall is still
 * open, it shows the restore-success toast; a not-owned result does nothing.
 */
package callbacks;

import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.SubTwoActivity;

/** Result of the purchase sync a paywall runs on open: a premium user is told so. */
public final class SyncCallback {
    public final SubTwoActivity activity;
    public final int kind;

    public SyncCallback(SubTwoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void onSynced(boolean owned) {
        // The isFinishing check keeps a late store answer from showing a toast on a closing
        // screen.
        if (owned && !activity.isFinishing()) {
            activity.showToast(activity.getString(R.string.sub_restore_successfully));
        }
    }
}
