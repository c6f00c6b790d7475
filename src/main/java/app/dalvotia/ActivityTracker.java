/*
 * Watches every activity in the application. Each new activity that implements ReadyCallback gets
 * a one-shot ActivityPreDrawListener on its root view. A running count of live activities lets
 * timeFactor reset once they are all destroyed. On resume, it checks that ads are allowed and that
 * a cooldown of timeFactor times 30 seconds has passed before it looks at ad activities.
 */
package app.dalvotia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdActivity;
import app.ads.InterstitialManager;
import android.app.Application;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
	/**
	 * Goes up on create and down on destroy, with no clamp, so it returns to zero once every
	 * created activity has been destroyed.
	 */
	public int activityCount = 0;
	/**
	 * Multiplier for the 30000 ms resume cooldown; the default of 1 gives 30 seconds, and it
	 * resets to 1 when activityCount falls to 0 or below.
	 */
	public int timeFactor = 1;

	@Override
	public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
		if (activity != null) {
			if (activity instanceof ReadyCallback) {
				View decorView = activity.getWindow().getDecorView();
				View rootView = decorView.getRootView();
				ViewTreeObserver observer = rootView.getViewTreeObserver();
				observer.addOnPreDrawListener(new ActivityPreDrawListener(rootView, activity));
			}

		}
		activityCount++;
	}

	@Override
	public final void onActivityPaused(@NonNull Activity activity) {
	}

	@Override
	public final void onActivityStarted(@NonNull Activity activity) {
	}

	@Override
	public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
	}

	@Override
	public final void onActivityStopped(@NonNull Activity activity) {
	}

	@Override
	public final void onActivityResumed(@NonNull Activity activity) {
		AdManager instance = AdManager.INSTANCE;
		boolean allowed = instance.isAllowed();
		if (allowed) {
			long currentMillis = System.currentTimeMillis();
			// The product is computed as an int and then widened to long; for example, a
			// timeFactor of 2 gives 60000.
			long cooldownMillis = timeFactor * 30000;
			long time = 0;
			if (currentMillis - time > cooldownMillis) {
				if (activity instanceof AdActivity) {
					InterstitialManager handler = InterstitialManager.getInstance();
					handler.getClass();
					// Checks whether the resumed ad activity's class is in InterstitialManager's
					// activity list.
					boolean frequentlyUsed = InterstitialManager.getActivityList().activities.contains(activity.getClass());
					if (!frequentlyUsed) {
						handler = InterstitialManager.getInstance();
						handler.getClass();
						InterstitialManager.getActivityList();
						InterstitialManager.getActivityList();
					}
				}
			}
		}
	}

	@Override
	public final void onActivityDestroyed(@NonNull Activity activity) {
		activityCount--;
		int count = activityCount;
		if (count <= 0) {
			timeFactor = 1;
		}
	}

}
