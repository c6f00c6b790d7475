package app.dialog;

import android.app.Activity;
import android.widget.RatingBar;

import androidx.fragment.app.FragmentActivity;

import device.PrefsUtils;

public final class RatingBarListener implements RatingBar.OnRatingBarChangeListener {

    public final Activity activity;
    public final RatingDialog.Callback callback;
    public RatingResultTask pending;

    public RatingBarListener(FragmentActivity activity, RatingDialog.Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Only user-driven changes count. Programmatic setRating calls are ignored.
     */
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (fromUser) {
            // Any user rating sets these three rating flags to false, regardless of the star
            // value.
            PrefsUtils.putBooleanPref(activity, "rating_dialog_device", false);
            PrefsUtils.putBooleanPref(activity, "rating_dialog_backpressed", false);
            PrefsUtils.putBooleanPref(activity, "rating_remote_btn_5_click", false);

            // Depends on RatingDialog.instance being non-null here. The 300 ms delay leaves the
            // chosen stars visible before the dialog closes; a new rating within it replaces the
            // pending one, so only the last rating is reported.
            RatingDialog.instance.ratingBar.removeCallbacks(pending);
            pending = new RatingResultTask(rating, callback, activity);
            RatingDialog.instance.ratingBar.postDelayed(pending, 300);
        }
    }

}
