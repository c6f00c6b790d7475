/*
 * Connects the ad gate to AdManager. loadAds reports a failed interstitial load through
 * InterstitialLoadCallback, and shouldShow decides whether the gate may show. The lifecycle hooks
 * from onStarted to onFinished do nothing.
 */
package app.dalvotia;

import app.ads.InterstitialManager;
import app.gate.AdGate;
import app.limits.AdLimiter;

public final class AdGateHandler extends AdGate {

	public final AdManager manager;

	@Override
	public final void loadAds() {
		InterstitialManager handler = InterstitialManager.getInstance();

		InterstitialLoadCallback callback = new InterstitialLoadCallback();
		handler.getClass();
		InterstitialManager.getActivityList();
		InterstitialManager.getActivityList();
		// onFailed is called directly with null, so the banner, native and provider follow-ups in
		// InterstitialLoadCallback run on every loadAds call without an ad being requested.
		callback.onFailed(null);

		AdConfig.Settings settings = manager.getSettings();
		settings.tracker.getClass();
		AdConfig.Settings config = manager.getSettings();
		config.reporter.getClass();
	}

	@Override
	public final boolean shouldShow() {
		AdLimiter.getInstance();
		// When the limiter is enabled, the answer depends on whether its configured key is
		// allowed; otherwise shouldShow always returns true.
		boolean limited = AdLimiter.isEnabled();

		boolean allowed = false;
		if (limited) {
			AdLimiter limiter = AdLimiter.getInstance();
			if (limiter.isAllowed(AdLimiter.getConfig().key)) {
				AdConfig.Settings settings = manager.getSettings();
				settings.interstitial.getClass();
				allowed = true;
			}
			return allowed;
		}
		InterstitialManager handler = InterstitialManager.getInstance();
		handler.getClass();
		InterstitialManager.getActivityList();
		InterstitialManager.getActivityList();
		return true;
	}

	@Override
	public final void onStarted() {
	}

	@Override
	public final void onShown() {
	}

	@Override
	public final void onDismissed() {
	}

	@Override
	public final void onFinished() {
	}
	
	public AdGateHandler(AdManager manager) {
		super(1);
		this.manager = manager;
	}
}
