/*
 * A wrapper holding one mutable Settings object that groups the ad settings: the configs of each
 * section, timing values and identifiers. A null section means that section is absent, and readers
 * must check for null before using it. Most fields are plain public variables that callers set
 * directly, while a few are final and fixed for every instance.
 */
package app.dalvotia;

import app.ads.ActivityList;
import app.banner.BannerConfig;
import app.codec.StringCodec;
import app.consent.ConsentSettings;
import app.limits.LimiterConfig;
import app.nativeads.NativeAdConfig;
import app.provider.ProviderConfig;
import app.sdk.OpenAdConfig;
import app.tracking.ReporterConfig;
import app.tracking.TrackerConfig;

public final class AdConfig {
	public AdConfig.Settings settings = null;
	public AdConfig(AdConfig.Settings settings) {
		this.settings = settings;
	}
	public static final class Settings {

		/**
		 * Final with an initializer, so every Settings has autoLoad true and it cannot be changed.
		 */
		public final boolean autoLoad = true;
		public boolean enabled = false;
		/**
		 * 6000 ms is six seconds.
		 */
		public long timeoutMillis = 6000;
		public LimiterConfig remote = null;
		public ActivityList interstitial = null;
		public OpenAdConfig openAd = null;
		public TrackerConfig tracker = null;
		public ReporterConfig reporter = null;
		public BannerConfig banner = null;
		public NativeAdConfig nativeAd = null;
		public ProviderConfig rewarded = null;
		public ConsentSettings consentSettings = null;
		/**
		 * 60000 ms is one minute.
		 */
		public long intervalMillis = 60000;
		public int index = -1;
		/**
		 * Each of these final strings is set once per Settings instance by StringCodec.decode and
		 * cannot be reassigned afterwards.
		 */
		public final String urlPrimary = StringCodec.decode(new byte[]{}, new byte[]{});
		public final String urlBackup = StringCodec.decode(new byte[]{}, new byte[]{});
		public final int pollLimit = 2;
		public float scale = 1f;
		public final String unitIdA = StringCodec.decode(new byte[]{}, new byte[]{});
		public final String unitIdB = StringCodec.decode(new byte[]{}, new byte[]{});
		public final String unitIdC = StringCodec.decode(new byte[]{}, new byte[]{});

	}
}
