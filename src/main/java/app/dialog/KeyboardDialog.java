/*
 * A text-entry dialog: the constructor sizes the window and wires the custom view's cancel and
 * send buttons to handlers built with 3 and 5. The static instance is dismissed and cleared on
 * detach, and a premium user's send button loses its drawables whenever the window gains focus.
 */
package app.dialog;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.BaseActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.diy.ClearEditText;
import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.BaseFragment;

import app.callbacks.ViewClickHandler;
import app.media.SwitchClickListener;
import v1.BaseDialog;

public final class KeyboardDialog extends BaseDialog {
    /**
     * Both this and sendButton stay null when the builder has no custom view.
     */
    public ClearEditText editText;

    public TextView sendButton;

    public static KeyboardDialog instance;

    /**
     * Assigned a BaseFragment.KeyboardListener, so that type must implement this method-less
     * interface.
     */
    public final KeyboardDialog.KeyboardCallback callback;

    public KeyboardDialog(BaseDialog.DialogBuilder builder, BaseFragment.KeyboardListener callback) {
        super(builder);
        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // A 1080 px screen width gives an 840 px window.
        attributes.width = (int) ((float) getContext().getResources().getDisplayMetrics().widthPixels * 0.7777778F);
        window.setAttributes(attributes);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        this.callback = callback;
        View dialogLayout = this.builder.customView;
        if (dialogLayout != null) {
            editText = dialogLayout.findViewById(R.id.edit_keyboard);
            sendButton = this.builder.customView.findViewById(R.id.text_keyboard_send);
            this.builder.customView.findViewById(R.id.text_keyboard_cancel).setOnClickListener(new SwitchClickListener(this, 3));
            sendButton.setOnClickListener(new ViewClickHandler(this, 5));
        }

    }

    @Override
    public void onDetachedFromWindow() {
        // Dismisses whatever dialog the static field holds, then clears it.
        if (KeyboardDialog.instance != null) {
            if (KeyboardDialog.instance.isShowing()) {
                KeyboardDialog.instance.dismiss();
            }

            KeyboardDialog.instance = null;
        }

        super.onDetachedFromWindow();
    }

    public interface KeyboardCallback {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Checked on each focus gain, so premium status gained while the dialog is open applies
        // once focus returns.
        if (hasFocus) {
            if (BaseActivity.isPremium()) {
                if (sendButton != null) {
                    sendButton.setCompoundDrawables(null, null, null, null);
                }
            }

        }
    }
}
