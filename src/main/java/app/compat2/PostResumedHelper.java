/*
 * Static wrapper that delivers the post-resumed lifecycle callback for an activity to the given
 * listener.
 */
package app.compat2;

import android.app.Activity;

import android.app.Application.ActivityLifecycleCallbacks;

public final class PostResumedHelper {
  public static void notifyPostResumed(Activity activity, ActivityLifecycleCallbacks listener) {
    listener.onActivityPostResumed(activity);
  }
}
