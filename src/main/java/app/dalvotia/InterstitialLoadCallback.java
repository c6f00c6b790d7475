package app.dalvotia;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.adcontrol.AdControlTask;
import app.ads.InterstitialSource;
import gd.BannerAdManager;
import app.errors.ErrorInfo;
import app.helpers.MediaSimpleTask;
import app.jobs.RatingControlTask;
import app.media.MediaControlTask;
import app.nativeads.NativeAdManager;
import app.provider.ProviderHub;
import app.result.AdLoadResult;

public final class InterstitialLoadCallback extends InterstitialSource {

	@Override
	public final void onAdLoaded(AdLoadResult<InterstitialAd> adLoadResult) {
		BannerAdManager.instance.runTask(new RatingControlTask(4));
		NativeAdManager.instance.runTask(new MediaSimpleTask(4));
		ProviderHub.instance.request(null, null);
	}

	@Override
	public final void onAdFailedToLoad(ErrorInfo errorInfo) {
		BannerAdManager.instance.runTask(new AdControlTask(1));
		NativeAdManager.instance.runTask(new MediaControlTask(1));
		ProviderHub.instance.request(null, null);
	}
}
