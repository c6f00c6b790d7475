package app.compat2;

import android.app.Activity;
import android.view.View;

import lifecycle.ActivityLifecycleListener;

public final class ActivityViewHelper {
  public static void applyTransitionVisibility(int visibility, View activityView) {
    activityView.setTransitionVisibility(visibility);
  }

  public static void notifyPostPaused(Activity activity, ActivityLifecycleListener listener) {
    listener.onActivityPostPaused(activity);
  }
}
