/*
 * Interstitial load listener in which success and failure each queue one task on the banner
 * manager and one on the native-ad manager, then send ProviderHub a request with null arguments.
 * Success uses the rating and media simple tasks with 4; failure uses the ad and media control
 * tasks with 1.
 */
package app.dalvotia;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.adcontrol.AdControlTask;
import app.ads.InterstitialSource;
import gd.BannerAdManager;
import adcore.AdFailure;
import app.helpers.MediaSimpleTask;
import app.jobs.RatingControlTask;
import app.media.MediaControlTask;
import app.nativeads.NativeAdManager;
import provider.ProviderHub;
import adcore.AdLoadResult;

public final class InterstitialLoadCallback extends InterstitialSource {

	@Override
	public final void onLoaded(AdLoadResult<InterstitialAd> adLoadResult) {
		BannerAdManager.INSTANCE.runTask(new RatingControlTask(4));
		NativeAdManager.instance.runTask(new MediaSimpleTask(4));
		ProviderHub.INSTANCE.request(null, null);
	}

	@Override
	public final void onFailed(AdFailure errorInfo) {
		BannerAdManager.INSTANCE.runTask(new AdControlTask(1));
		NativeAdManager.instance.runTask(new MediaControlTask(1));
		ProviderHub.INSTANCE.request(null, null);
	}
}
