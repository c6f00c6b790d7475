/*
 * Static one-line wrappers that call View.setTransitionVisibility on a view and deliver the
 * post-paused lifecycle callback for an activity to a listener.
 */
package app.compat2;

import android.app.Activity;
import android.view.View;

import android.app.Application.ActivityLifecycleCallbacks;

public final class ActivityViewHelper {
  public static void applyTransitionVisibility(int visibility, View activityView) {
    activityView.setTransitionVisibility(visibility);
  }

  public static void notifyPostPaused(Activity activity, ActivityLifecycleCallbacks listener) {
    listener.onActivityPostPaused(activity);
  }
}
