/*
 * A non-cancelable star-rating dialog held in a static field: showRatingDialog builds it, wires
 * the stars to a RatingBarListener and the later button to its own listener, and shows it unless
 * the activity is finishing. The rating path ends in RatingResultTask, which calls
 * dismissInstance; detaching the window also clears the field.
 */
package app.dialog;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.ixsavo.control.tv.samsung.smartthings.R;

import d3.RatingLaterClickListener;
import v1.BaseDialog;

public final class RatingDialog extends BaseDialog {

    public AppCompatTextView laterButton;

    public RatingBar ratingBar;

    /**
     * RatingBarListener reaches the stars through this field, so it must stay set while a rating
     * is pending.
     */
    public static RatingDialog instance;

    public static void showRatingDialog(@NonNull FragmentActivity activity, final Callback callback) {
        BaseDialog.DialogBuilder builder = new BaseDialog.DialogBuilder(activity);
        builder.setLayout(R.layout.dialog_rating);
        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;
        // Each call overwrites the field with a new dialog, with no check for one already showing.
        instance = new RatingDialog(builder);
        if (instance.ratingBar != null) {
            instance.ratingBar.setOnRatingBarChangeListener(new RatingBarListener(activity, callback));
        }

        if (instance.laterButton != null) {
            instance.laterButton.setOnClickListener(new RatingLaterClickListener(callback, 4));
        }
        if (!activity.isFinishing()) {
            instance.show();
        }
    }

    /**
     * Does nothing when the field is null; otherwise dismisses if showing and clears it either
     * way.
     */
    public static void dismissInstance() {
        if (RatingDialog.instance != null) {
            if (RatingDialog.instance.isShowing()) {
                RatingDialog.instance.dismiss();
            }

            RatingDialog.instance = null;
        }

    }

    public RatingDialog(BaseDialog.DialogBuilder builder) {
        super(builder);
        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // For example, 1080 px wide gives a 990 px window.
        attributes.width = (int) ((float) getContext().getResources().getDisplayMetrics().widthPixels * 0.9166667F);
        window.setAttributes(attributes);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        View dialogLayout = this.builder.customView;
        if (dialogLayout != null) {
            ratingBar = dialogLayout.findViewById(R.id.atv_rating_rate);
            laterButton = this.builder.customView.findViewById(R.id.atv_rating_later);
        }

    }

    @Override
    public void onDetachedFromWindow() {
        if (RatingDialog.instance != null) {
            if (RatingDialog.instance.isShowing()) {
                RatingDialog.instance.dismiss();
            }
            RatingDialog.instance = null;
        }
        super.onDetachedFromWindow();
    }

    public interface Callback {
        /**
         * Gets true for ratings above 3 and false otherwise, from RatingResultTask.
         */
        void onRated(boolean result);

        void onLater();
    }

    public void show() {
        super.show();
    }

}
