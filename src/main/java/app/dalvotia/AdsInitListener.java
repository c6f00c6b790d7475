/*
 * Passes MobileAds initialization completion to an optional InitCallback, wrapping the SDK status
 * in an InitResult. With a null callback, completion does nothing.
 */
package app.dalvotia;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.consent.InitCallback;

public final class AdsInitListener implements OnInitializationCompleteListener {

	public final AdManager manager;
	public final InitCallback callback;

	@Override
	public final void onInitializationComplete(InitializationStatus status) {
		if (callback != null) {
			callback.onResult(new InitResult(status));
		}
	}

	public AdsInitListener(AdManager manager, InitCallback callback) {
		this.manager = manager;
		this.callback = callback;
	}
}
