package app.dialog;

import android.view.View;

import analytics.Analytics;

public final class AuthOkClickListener implements View.OnClickListener {

    public final AuthDialog dialog;
    public final int buttonId;

    /**
     * buttonId receives the step that AuthDialog passes in, not a view id.
     */
    public AuthOkClickListener(AuthDialog dialog, int buttonId) {
        this.dialog = dialog;
        this.buttonId = buttonId;
    }

    @Override
    public final void onClick(View v) {
        AuthDialog dialog = this.dialog;
        int buttonId = this.buttonId;
        // Runs the confirm callback before logging and dismissing. Steps other than 1 or 2 confirm
        // and dismiss but log nothing.
        dialog.callback.onConfirm();
        if (buttonId == 1) {
            Analytics.logEvent("first_tv_authorize", "click_ok");
        } else {
            if (buttonId == 2) {
                Analytics.logEvent("second_tv_authorize", "click_ok");
            }
        }
        dialog.dismiss();
    }
}
