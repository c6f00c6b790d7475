package app.compat2;

import android.app.Activity;

import lifecycle.ActivityLifecycleListener;

public final class PostResumedHelper {
  public static void notifyPostResumed(Activity activity, ActivityLifecycleListener listener) {
    listener.onActivityPostResumed(activity);
  }
}
