/*
 * Resumes ad initialization once the consent form is dismissed, passing the stored activity and
 * callback to AdManager.requestInit.
 */
package app.dalvotia;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import app.consent.InitCallback;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {

	public final AdManager manager;
	public final Activity activity;
	public final InitCallback callback;

	public ConsentFormDismissListener(AdManager manager, Activity activity, InitCallback callback) {
		this.manager = manager;
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public final void onConsentFormDismissed(FormError formError) {
		manager.requestInit(manager.appHolder, activity, callback);
	}
}
