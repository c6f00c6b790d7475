/*
 * Static wrapper that delivers the pre-resumed lifecycle callback for an activity to a listener.
 */
package app.compat2;

import android.app.Activity;

import android.app.Application.ActivityLifecycleCallbacks;

public final class PreResumedHelper {
  public static void notifyPreResumed(Activity activity, ActivityLifecycleCallbacks listener) {
    listener.onActivityPreResumed(activity);
  }
}
