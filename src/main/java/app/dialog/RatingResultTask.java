/*
 * Delayed action that reports a chosen star rating to the rating dialog's callback and closes the
 * dialog.
 */
package app.dialog;

import android.app.Activity;
import android.widget.Toast;

import com.ixsavo.control.tv.samsung.smartthings.R;

public final class RatingResultTask implements Runnable {

    public final float rating;
    public final RatingDialog.Callback callback;
    public final Activity activity;

    public RatingResultTask(float rating, RatingDialog.Callback callback, Activity activity) {
        this.rating = rating;
        this.callback = callback;
        this.activity = activity;
    }


    public final void run() {
        // Strictly above 3: 3.5 reports true, while 3.0 reports false and shows the thank-you
        // toast, even when callback is null.
        if (this.rating > 3.0f) {
            if (callback != null) {
                callback.onRated(true);
            }
        } else {
            if (callback != null) {
                callback.onRated(false);
            }
            Toast.makeText(activity, activity.getString(R.string.thanks_for_your_rating), Toast.LENGTH_SHORT).show();
        }
        // Runs in both branches, clearing RatingDialog.instance.
        RatingDialog.dismissInstance();
    }
}
