/*
 * After a successful consent-info update, asks the User Messaging Platform to load and show the
 * consent form when one is required, and chains a ConsentFormDismissListener so initialization
 * resumes when the form closes.
 */
package app.dalvotia;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.consent.InitCallback;

public final class ConsentUpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

	public final AdManager manager;
	public final Activity activity;
	public final InitCallback callback;

	@Override
	public final void onConsentInfoUpdateSuccess() {
		// If no form is required, the platform calls the dismissal listener at once, so
		// requestInit still runs.
		UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
				new ConsentFormDismissListener(manager, activity, callback));
	}

	public ConsentUpdateSuccessListener(AdManager manager, Activity activity, InitCallback callback) {
		this.manager = manager;
		this.activity = activity;
		this.callback = callback;
	}
}
