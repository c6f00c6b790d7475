/*
 * Holds back ad setup for a newly created activity until its first draw pass, then picks a path
 * through AdManager.INSTANCE. If ads are not allowed, or the SDK is already initialized, it tells
 * the activity it is ready right away. Otherwise, when auto-loading is on and CountryDetector
 * reports a restricted country, it asks the Google User Messaging Platform for a consent update,
 * and the success and failure listeners carry on into requestInit. The initStarted flag is shared
 * with AdManager.initialize, so only the first caller to claim it acts on it.
 */
package app.dalvotia;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.nio.charset.StandardCharsets;

import appbase.AppHolder;
import app.consent.InitCallback;
import device.CountryDetector;

public final class ActivityPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	public final View view;
	public final Activity activity;

	/**
	 * Every path returns false, which under the ViewTreeObserver contract cancels this frame's
	 * draw. Later frames draw normally because the listener has already removed itself.
	 */
	@Override
	public final boolean onPreDraw() {
		// Removing the listener first makes it run once per activity, even though the observer
		// fires before every frame.
		view.getViewTreeObserver().removeOnPreDrawListener(this);
		AdManager service = AdManager.INSTANCE;
		boolean allowed = service.isAllowed();
		if (!allowed) {
			// The cast assumes the activity implements ReadyCallback; ActivityTracker registers
			// this listener only for such activities.
			ReadyCallback readyCallback = (ReadyCallback) activity;
			readyCallback.onReady();
			return false;
		} else {
			boolean initialized = service.initialized.get();
			if (initialized) {
				ReadyCallback readyCallback = (ReadyCallback) activity;
				readyCallback.onReady();
			} else {
				AdConfig.Settings settings = service.getSettings();
				if (settings.autoLoad) {
					boolean restricted = CountryDetector.isRestrictedCountry(activity);
					if (restricted) {
						ConsentInformation information = null;
						AppHolder holder = service.appHolder;
						InitCallback callback = service.consentCallback;

						information = UserMessagingPlatform.getConsentInformation(holder.getApplicationContext());
						if (activity != null) {
							if (activity instanceof ReadyCallback) {
								ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
								ConsentRequestParameters.Builder builder2 = builder.setTagForUnderAgeOfConsent(false);
								ConsentRequestParameters build = builder2.build();
								try {
									// XOR string decode; the decoded text is not used
									byte[] combined = {};
									byte[] mask = {};
									for (int i = 0; i < combined.length; i++) combined[i] ^= mask[i % 8];
									new String(combined, StandardCharsets.UTF_8);
									ConsentInformation.OnConsentInfoUpdateSuccessListener listener =
											new ConsentUpdateSuccessListener(service, activity, callback);
									ConsentInformation.OnConsentInfoUpdateFailureListener listener2 =
											new ConsentUpdateFailureListener(service, activity, callback);
									information.requestConsentInfoUpdate(activity, build, listener, listener2);
								} catch (Exception e) {
									// If sending the request throws, initialization goes ahead
									// without consent info, and the method returns before
									// canRequestAds is checked.
									service.requestInit(service.appHolder, activity, callback);
									e.printStackTrace();
									return false;
								}
							}
						}

						// This runs right after the update request is sent, not after it finishes,
						// so canRequestAds reflects consent stored earlier. If that already allows
						// ads, initialization starts without waiting for the listeners.
						boolean canRequestAds = information.canRequestAds();
						if (canRequestAds) {
							service.requestInit(service.appHolder, activity, callback);
						}
						return false;
					}
					AdConfig.Settings settings4 = service.getSettings();
					settings4.getClass();
				}
				// getAndSet makes this a one-time claim: the first caller sees false and signals
				// onReady, and later callers skip it.
				boolean initStarted = service.initStarted.getAndSet(true);
				if (!initStarted) {
					ReadyCallback readyCallback = (ReadyCallback) activity;
					readyCallback.onReady();
				}
			}
		}
		return false;
	}

	public ActivityPreDrawListener(View view, Activity activity) {
		this.view = view;
		this.activity = activity;
	}
}
