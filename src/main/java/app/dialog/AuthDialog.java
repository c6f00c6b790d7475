/*
 * A non-cancelable authorization dialog kept in a static field: showAuthDialog builds it from
 * dialog_auth, shows it and logs a show event for step 1 or 2, and the OK button's listener runs
 * the callback and dismisses it. Detaching the window dismisses and clears the field, so the next
 * call builds a fresh dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.BaseActivity;

import analytics.Analytics;
import v1.BaseDialog;

public final class AuthDialog extends BaseDialog {

    /**
     * May hold a built but unshown dialog when the activity was finishing.
     */
    public static AuthDialog instance;

    public final Callback callback;

    public interface Callback {
        void onConfirm();
    }

    public AuthDialog(DialogBuilder builder, int step, Callback callback) {
        super(builder);
        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // For example, a 1080 px wide screen gives an 840 px window.
        attributes.width = (int) ((float) getContext().getResources().getDisplayMetrics().widthPixels * 0.7777778f);
        window.setAttributes(attributes);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        this.callback = callback;
        View view = this.builder.customView;
        if (view != null) {
            // Passing step lets the click log under the same step as the show event.
            view.findViewById(R.id.text_auth_ok).setOnClickListener(new AuthOkClickListener(this, step));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        {
            Dialog dialog = instance;
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                instance = null;
            }
        }
        super.onDetachedFromWindow();
    }

    public static void showAuthDialog(@NonNull BaseActivity activity, int step, @NonNull Callback callback) {
        {
            Dialog dialog = instance;
            // A held but hidden dialog is not reused; it is replaced below.
            if (dialog != null) {
                if (dialog.isShowing()) {
                    return;
                }
            }
        }
        {
            DialogBuilder builder = new DialogBuilder(activity);
            builder.setLayout(R.layout.dialog_auth);
            builder.cancelable = false;
            builder.canceledOnTouchOutside = false;
            instance = new AuthDialog(builder, step, callback);
        }
        if (!activity.isFinishing()) {
            instance.show();
            // Steps other than 1 and 2 show the dialog without logging.
            if (step == 1) {
                Analytics.logEvent("first_tv_authorize", "show");
            } else {
                if (step == 2) {
                    Analytics.logEvent("second_tv_authorize", "show");
                }
            }
        }
    }
}
