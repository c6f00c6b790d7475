/*
 * Dispatches each click by the kind chosen at construction, casting target to the type that kind
 * needs.
 */
package d3;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixsavo.control.tv.samsung.smartthings.ui.activity.WebActivity;

import analytics.Analytics;
import app.dialog.RatingDialog;
import app.remote3.CastManager;

/**
 * One click listener for several screens, picked by kind: 2 the control screen's power button
 * (stop casting, close), 3 the web screen's exit, 4 the rating dialog's "later", 5 the cast hub's
 * Instagram entry.
 */
public final class RatingLaterClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public RatingLaterClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 2, 3 or 4 falls to the default branch, which expects a Fragment. A
        // target of the wrong type for its kind throws ClassCastException on click.
        switch (kind) {
            case 2:
                // The cast session is reset before the activity finishes, so casting stops even
                // though the screen goes away.
                CastManager.getInstance().reset();
                ((Activity) target).finish();
                return;
            case 3:
                ((Activity) target).finish();
                return;
            case 4:
                ((RatingDialog.Callback) target).onLater();
                return;
            default:
                Fragment fragment = (Fragment) target;
                // A detached fragment has no context, so requireContext would throw. The click is
                // then ignored and no event is logged.
                if (fragment.isAdded()) {
                    Analytics.logEvent("cast_instagram");
                    Intent intent = new Intent(fragment.requireContext(), WebActivity.class);
                    // The page address travels in the web_url extra.
                    intent.putExtra("web_url", "https://www.instagram.com/");
                    fragment.startActivity(intent);
                }
        }
    }
}
