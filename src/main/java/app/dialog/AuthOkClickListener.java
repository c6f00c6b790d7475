/*
 * Click handler for the auth dialog's OK button: runs the confirm callback, logs a click event for
 * step 1 or 2, then dismisses the dialog.
 */
package app.dialog;

import android.view.View;

import analytics.Analytics;

public final class AuthOkClickListener implements View.OnClickListener {

    public final AuthDialog dialog;
    public final int step;

    public AuthOkClickListener(AuthDialog dialog, int step) {
        this.dialog = dialog;
        this.step = step;
    }

    @Override
    public final void onClick(View v) {
        // The callback runs before dismissal, so it sees the dialog still showing.
        dialog.callback.onConfirm();
        if (step == 1) {
            Analytics.logEvent("first_tv_authorize", "click_ok");
        } else {
            if (step == 2) {
                Analytics.logEvent("second_tv_authorize", "click_ok");
            }
        }
        dialog.dismiss();
    }
}
