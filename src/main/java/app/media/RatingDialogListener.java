/*
 * Answers the rating dialog on behalf of the held MainActivity: "later" dismisses the shared
 * dialog instance, and a positive rating records "has_rated" and opens the app's store page. Both
 * do nothing once the activity is finishing.
 */
package app.media;

import com.ixsavo.control.tv.samsung.smartthings.ui.activity.MainActivity;

import app.dialog.RatingDialog;
import util.AppUtils;
import device.PrefsUtils;

public final class RatingDialogListener implements RatingDialog.Callback {
    public final MainActivityHolder holder;

    public RatingDialogListener(MainActivityHolder mainActivityHolder) {
        this.holder = mainActivityHolder;
    }

    @Override
    public final void onLater() {
        // Skipped when the activity is finishing, so no dismiss is attempted on a screen being
        // torn down.
        if (!this.holder.activity.isFinishing()) {
            RatingDialog.dismissInstance();
        }
    }

    @Override
    public final void onRated(boolean rated) {
        // Only a positive rating saves "has_rated" and opens the app's store page. false
        // does nothing.
        if (!this.holder.activity.isFinishing() && rated) {
            MainActivity mainActivity = this.holder.activity;
            PrefsUtils.putBooleanPref(mainActivity, "has_rated", true);
            AppUtils.openAppPage(mainActivity, mainActivity.getPackageName());
        }
    }
}
