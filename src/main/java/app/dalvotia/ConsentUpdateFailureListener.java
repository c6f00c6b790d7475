/*
 * Handles a failed consent-info update by still asking AdManager for ad initialization, so a
 * consent lookup error does not stop ads from starting.
 */
package app.dalvotia;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import app.consent.InitCallback;

public final class ConsentUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {

	public final AdManager manager;
	public final Activity activity;
	public final InitCallback callback;

	public ConsentUpdateFailureListener(AdManager manager, Activity activity, InitCallback callback) {
		this.manager = manager;
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public final void onConsentInfoUpdateFailure(FormError formError) {
		manager.requestInit(manager.appHolder, activity, callback);
	}
}
