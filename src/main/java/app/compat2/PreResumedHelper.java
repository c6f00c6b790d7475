package app.compat2;

import android.app.Activity;

import lifecycle.ActivityLifecycleListener;

public final class PreResumedHelper {
  public static void notifyPreResumed(Activity activity, ActivityLifecycleListener listener) {
    listener.onActivityPreResumed(activity);
  }
}
