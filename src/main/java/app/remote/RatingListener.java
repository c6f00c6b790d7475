/*
 * Handles the two results of the rating dialog. Choosing later dismisses the shared dialog
 * instance. A rating made by the user saves a has_rated preference and opens the app page for the
 * app's own package name.
 */
package app.remote;

import androidx.fragment.app.FragmentActivity;

import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.BaseFragment;

import app.dialog.RatingDialog;
import device.PrefsUtils;
import util.AppUtils;

/**
 * Handles the rating dialog's results for a fragment.
 */
public  final class RatingListener implements RatingDialog.Callback{
  public final BaseFragment fragment;
  public RatingListener(BaseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLater() {
    RatingDialog.dismissInstance();
  }

  @Override
  public void onRated(boolean userAction) {
    // isAdded guards requireActivity, which throws when the fragment is detached, so a late result
    // after detaching does nothing. A rating that was not a user action is also ignored.
    if (fragment.isAdded()) {
      if (userAction) {
        FragmentActivity activity = fragment.requireActivity();
        PrefsUtils.putBooleanPref(activity, "has_rated", true);
        AppUtils.openAppPage(activity, activity.getPackageName());
      }
    }
  }
}
