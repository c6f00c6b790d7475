/*
 * Dialog built only from a DialogBuilder, whose public fields the constructor reads once. A custom
 * view from setLayout takes the whole window; otherwise dialog_base is inflated, the builder's
 * content is put into its frame and its single button is wired. Fields changed on the builder
 * after construction have no effect.
 */
package v1;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.ixsavo.control.tv.samsung.smartthings.R;

/**
 * Base of the app's dialogs: a plain Dialog without a title that shows the builder's custom view,
 * or else the base layout: the builder's content, a message and one button.
 */
public class BaseDialog extends Dialog {
    public final DialogBuilder builder;
    public TextView messageView;

    public BaseDialog(DialogBuilder builder) {
        super(builder.context);
        this.builder = builder;
        // Must come before setContentView, because the platform refuses window features after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With a custom view, the content, button text and listeners are ignored and messageView
        // stays null.
        if (builder.customView != null) {
            setContentView(builder.customView);
        } else {
            View root = LayoutInflater.from(builder.context).inflate(R.layout.dialog_base, null);
            messageView = root.findViewById(R.id.tv_dialog_message);
            if (builder.content != null) {
                ((ViewGroup) root.findViewById(R.id.fl_dialog_content)).addView(builder.content);
            }
            TextView button = root.findViewById(R.id.tv_dialog_button);
            // 0 means no text was set, so the layout's own button text stays.
            if (builder.buttonText != 0) {
                button.setText(builder.buttonText);
            }
            button.setOnClickListener(v -> {
                // A positive listener replaces the default dismiss, so it must dismiss the dialog
                // itself if it should close.
                if (builder.positiveListener != null) {
                    builder.positiveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                } else {
                    dismiss();
                }
            });
            if (builder.negativeListener != null) {
                // The negative listener runs only on cancel (back, or an outside touch when that
                // is allowed), not on the button.
                setOnCancelListener(d -> builder.negativeListener.onClick(d, DialogInterface.BUTTON_NEGATIVE));
            }
            setContentView(root);
        }
        // Applied in both branches, so a custom-view dialog can also be made non-cancelable.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    /**
     * Holds what the dialog shows and how it may be dismissed.
     */
    public static class DialogBuilder {
        /**
         * Used for both inflation and the dialog, so it must be able to host a window, such as an
         * Activity.
         */
        public final Context context;
        public View customView;
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;
        public View content;
        public int buttonText;
        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Inflates at once without a parent; a set layout makes BaseDialog ignore setContent.
         */
        public DialogBuilder setLayout(int layoutRes) {
            customView = LayoutInflater.from(context).inflate(layoutRes, null);
            return this;
        }

        public DialogBuilder setContent(View content) {
            this.content = content;
            return this;
        }

        public DialogBuilder setButtonText(int textRes) {
            buttonText = textRes;
            return this;
        }
    }
}
