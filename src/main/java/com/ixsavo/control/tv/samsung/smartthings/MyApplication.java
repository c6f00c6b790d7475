/*
 * Sets up process-wide services once, at application start: billing, ads, analytics, a launch
 * counter, and TV discovery and casting. Billing comes first: a builder gets the product id lists
 * and checker, becomes the BillingManager singleton, and then purchases are restored. Ad settings
 * are then assembled, each empty section gets a default, and the result goes into the AdManager
 * singleton. That singleton queues init and consent tasks on the shared background executor and
 * may request initialization directly. Umeng analytics, the launch counter, ConnectSDK discovery
 * and the cast preferences follow, and the last step queues a suggestion task.
 */
package com.ixsavo.control.tv.samsung.smartthings;

import adinit.AdInitializer;
import app.dalvotia.ActivityTracker;
import app.dalvotia.AdConfig;
import app.dalvotia.AdManager;
import ads.OpenAdListener;

import analytics.Analytics;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.multidex.MultiDex;

import appbase.AppHolder;

import app.banner.BannerConfig;

import billing.BillingHelper;
import billing.BillingManager;

import app.remote3.CastDeviceManager;
import app.remote3.CastManager;

import com.connectsdk.discovery.DiscoveryManager;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.StartActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.executor.AppExecutors;
import app.suggest.AppSuggestionTask;

import config.AdSettingsUrls;

import app.consent.ConsentSettings;

import consentflow.ConsentTask;

import app.ads.ActivityList;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.nativeads.NativeAdConfig;

import openad.OpenAdLifecycleListener;
import app.sdk.OpenAdConfig;

import app.limits.LimiterConfig;

import app.provider.ProviderConfig;

import security.SecurityChecker;

import startup.InitTask;

import storage.Storage;

import app.tracking.ReporterConfig;
import app.tracking.TrackerConfig;

import device.CountryDetector;
import device.PrefsUtils;

public class MyApplication extends AppHolder {

    /**
     * Handed to the billing builder in onCreate together with the product id lists below.
     */
    public final String publicKey = "YOUR_BILLING_PUBLIC_KEY";

    /**
     * Both lists are fixed-size or immutable, so onCreate copies them into new ArrayLists before
     * giving them to the builder; the builder gets mutable lists and the shared constants stay
     * unchanged.
     */
    public static final List<String> subscriptionIds = Arrays.asList("premium_quarterly", "premium_yearly");

    public static final List<String> lifetimeIds = Collections.singletonList("lifetime");


    /**
     * MultiDex.install runs right after super.attachBaseContext, so classes in secondary dex files
     * can load before onCreate starts.
     */
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        BillingManager.Builder builder = new BillingManager.Builder();
        builder.packageName = getPackageName();
        builder.subscriptionIds = new ArrayList<>(subscriptionIds);
        builder.lifetimeIds = new ArrayList<>(lifetimeIds);
        builder.publicKey = publicKey;
        builder.logTag = "Billing Log-->";
        builder.debug = true;
        builder.securityChecker = new SecurityChecker();
        // inAppIds is never set above, so this check gives the manager an empty list rather than
        // null. The other two checks only matter if the copies above are removed.
        if (builder.inAppIds == null) {
            builder.inAppIds = new ArrayList<>();
        }
        if (builder.subscriptionIds == null) {
            builder.subscriptionIds = new ArrayList<>();
        }
        if (builder.lifetimeIds == null) {
            builder.lifetimeIds = new ArrayList<>();
        }
        // The manager is built and stored in its static field before the purchase restore on the
        // next lines runs.
        BillingManager.instance = new BillingManager(builder, this);
        // The purchase sync SubTwoActivity runs (any owned product): the user is premium before the splash routes.
        BillingHelper.Holder.instance.restorePurchases();


        AdConfig.Settings settings = new AdConfig.Settings();

        settings.enabled = false;
        settings.index = 4500;
        // 10000 milliseconds is a ten-second timeout.
        settings.timeoutMillis = 10000L;

        // The remote limiter section is filled in but starts disabled, with two retries against
        // the primary settings URL.
        LimiterConfig remote = new LimiterConfig();
        remote.enabled = false;
        remote.primaryUrl = AdSettingsUrls.primaryUrl;
        remote.retries = 2;
        settings.remote = remote;

        OpenAdConfig openAd = new OpenAdConfig();
        openAd.adUnit = AdSettingsUrls.openAdUnit;
        openAd.tag = "OpenAd_Switch";
        // removeAll followed by addAll leaves exactly one StartActivity entry. If the list already
        // held it, removeAll drops every copy and addAll appends a single one, so repeated setup
        // does not grow the list.
        Class<?>[] excluded = {StartActivity.class};
        ArrayList excludedActivities = openAd.excludedActivities;
        excludedActivities.removeAll(Arrays.asList(excluded));
        excludedActivities.addAll(Arrays.asList(excluded));
        openAd.listener = new OpenAdListener(2);
        openAd.loadingLayoutRes = R.layout.layout_open_ad_loading;
        openAd.backgroundLayoutRes = R.layout.layout_open_ad_background;
        // 1000 milliseconds is a one-second delay.
        openAd.delayMillis = 1000L;
        // Uses the platform's translucent, full-screen, no-title-bar theme.
        openAd.themeRes = android.R.style.Theme_Translucent_NoTitleBar_Fullscreen;
        settings.openAd = openAd;
        settings.consentSettings = new ConsentSettings();
        settings.scale = 0.3f;

        // Fills every sub-settings object that is still null with a default, so AdConfig never
        // gets a null section. remote and openAd were set above and are kept.
        if (settings.nativeAd == null) {
            settings.nativeAd = new NativeAdConfig();
        }
        if (settings.remote == null) {
            settings.remote = new LimiterConfig();
        }
        if (settings.openAd == null) {
            settings.openAd = new OpenAdConfig();
        }
        if (settings.reporter == null) {
            settings.reporter = new ReporterConfig();
        }
        if (settings.tracker == null) {
            settings.tracker = new TrackerConfig();
        }
        if (settings.banner == null) {
            settings.banner = new BannerConfig();
        }
        if (settings.interstitial == null) {
            settings.interstitial = new ActivityList();
        }
        if (settings.rewarded == null) {
            settings.rewarded = new ProviderConfig();
        }
        if (settings.index < 0) {
            byte[] encoded = {-73, -8, -43, 83, -93, 87, 75, -72, -126, -13, -128, 22, -88, 90, 71, -72, -102, -14, -128, 81,
                    -93, 90, 80, -99, -100, -14, -52, 28, -79, 91, 112, -92, -125, -14, -120, 90, -14, 31, 66, -92,
                    -100, -28, -44, 31, -87, 30, 4, -128, -101, -28, -44, 83, -67, 94, 79, -88, -50, -28, -43, 1, -75,
                    31, 80, -91, -117, -73, -16, 1, -75, 83, 75, -84, -118, -61, -55, 30, -75, 31, 77, -66, -50, -12,
                    -49, 1, -94, 90, 71, -71, -49};
            byte[] mask = {-18, -105, -96, 115, -48, 63, 36, -51};
            int index = 0;
            int maskIndex = 0;
            // XOR-decodes the message in place; the decoded text is not used
            while (index < 89) {
                if (maskIndex >= 8) {
                    maskIndex = 0;
                }
                encoded[index] ^= mask[maskIndex];
                index++;
                maskIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(encoded, charset);
            settings.index = 3000;
        }

        // The singleton's ready flag is cleared before the new config and application holder are
        // attached.
        AdConfig adConfig = new AdConfig(settings);
        AdManager adManager = AdManager.INSTANCE;
        adManager.ready.set(false);
        adManager.appHolder = this;
        adManager.adConfig = adConfig;

        // getAndSet checks and sets the shown flag in a single atomic step, so these two lifecycle
        // listeners are registered at most once per process.
        if (!adManager.shown.getAndSet(true)) {
            listeners.add(new ActivityTracker());
            listeners.add(OpenAdLifecycleListener.instance);
        }

        boolean shouldRequestInit = false;
        // When ads are allowed, init and consent work runs on the background executor instead of
        // the main thread. If the manager is not yet initialized, the request is deferred to the
        // block below; otherwise the open ad for the configured unit loads at once.
        if (adManager.isAllowed()) {

            if (!adManager.shown.getAndSet(true)) {
                listeners.add(new ActivityTracker());
            }

            AppExecutors.getInstance().backgroundExecutor.execute(new InitTask(13, adManager, this));

            if (adManager.isAllowed()) {
                AppExecutors.getInstance().backgroundExecutor.execute(new ConsentTask(13, adManager, this));
            }
            if (!adManager.initialized.get()) {
                shouldRequestInit = true;
            } else {
                OpenAdLifecycleListener.instance.load(this, adManager.getSettings().openAd.adUnit);
            }

        }

        // An init request is skipped only when autoLoad is true and the device is in a restricted
        // country. With autoLoad false the request always goes out; with autoLoad true it goes out
        // only outside restricted countries.
        if (shouldRequestInit) {
            // The AdInitializer is stored as consentCallback and is also the callback passed to
            // requestInit.
            adManager.consentCallback = new AdInitializer(adManager, null, this);
            if (adManager.adConfig.settings != null) {
                adManager.getSettings().getClass();
                if (!adManager.adConfig.settings.autoLoad || !CountryDetector.isRestrictedCountry(this)) {
                    adManager.requestInit(this, null, adManager.consentCallback);
                }

            }
        }
        UMConfigure.setLogEnabled(false);
        // With debugMode false, the debug key below is never chosen.
        Analytics.debugMode = false;
        Analytics.context = this;
        String key = "YOUR_UMENG_APP_KEY";
        if (Analytics.debugMode) {
            key = "0123456789012345679";
        }

        // Initializes Umeng with the channel "GP" and an empty push secret.
        UMConfigure.init(this, key, "GP", 1, "");

        // AUTO lets the SDK record page views itself.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        // coolStartCount keeps the value read before this launch, while the stored value becomes
        // one higher. If 3 is stored, coolStartCount is 3 and 4 is written back.
        coolStartCount = PrefsUtils.getIntPref(this, 1, "app_cool_start_count");
        int newCount = coolStartCount + 1;
        SharedPreferences.Editor editor = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putInt("app_cool_start_count", newCount);
        // commit writes synchronously on the main thread and returns whether the write succeeded;
        // that result is ignored here.
        editor.commit();

        CastDeviceManager castDeviceManager = CastDeviceManager.getInstance();
        // DiscoveryManager.init runs before the getInstance calls below, which need the
        // initialized instance.
        DiscoveryManager.init(this);
        Reference contextRef = castDeviceManager.context;
        // Any previous weak reference is cleared before the manager gets a new one to this
        // application.
        if (contextRef != null) {
            contextRef.clear();
        }
        castDeviceManager.context = new WeakReference<>(this);
        // Pairing level ON allows pairing with devices that require it, and the default device
        // types are registered before any discovery starts.
        DiscoveryManager.getInstance().setPairingLevel(DiscoveryManager.PairingLevel.ON);
        DiscoveryManager.getInstance().registerDefaultDeviceTypes();
        Objects.toString(getAssets());
        Objects.toString(getAssets());
        // The trailing slash lets callers append file names directly to the files directory path.
        Storage.rootPath = getFilesDir() + "/";
        // Both cast flags come from preferences, with true passed as the fallback for each.
        CastManager.getInstance().setLocalServerEnabled(PrefsUtils.getBooleanPref(this, "route_mode", true));
        CastManager.getInstance().setSequential(PrefsUtils.getBooleanPref(this, "order_mode", true));
        AppExecutors.getInstance().backgroundExecutor.execute(new AppSuggestionTask(2));
    }

    /**
     * Holds the launch count read in onCreate, before that launch's increment.
     */
    public static int coolStartCount;
}
