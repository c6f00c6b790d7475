/*
 * Process-wide holder of ad SDK state, reached through the INSTANCE singleton. getSettings reads
 * from adConfig and throws if it is unset, so appHolder and adConfig must be assigned before
 * isAllowed, initialize or requestInit are used. initialize is gated by isAllowed; it starts
 * MobileAds at most once through the initialized flag and, for ReadyCallback activities, posts an
 * ActivityTask to the main thread at most once through initStarted. requestInit wraps the callback
 * and chooses which thread runs the work based on the ready flag.
 */
package app.dalvotia;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.BaseActivity;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import mediation.callback.AdLoadTask;
import appbase.AppHolder;
import app.consent.ConsentSettings;
import app.consent.InitCallback;
import app.executor.AppExecutors;
import app.func.MixedFunction;
import app.tasks.ActivityTask;

public final class AdManager {

	public static final AdManager INSTANCE = new AdManager();

	public final String tag = AdManager.class.getSimpleName();

	/**
	 * initialized guards MobileAds.initialize; initStarted guards the ready signal and is also
	 * claimed by ActivityPreDrawListener.
	 */
	public final AtomicBoolean initialized = new AtomicBoolean(false);
	public final AtomicBoolean initStarted = new AtomicBoolean(false);

	public AppHolder appHolder = null;
	public AdConfig adConfig = null;
	public InitCallback consentCallback = null;

	public final AtomicBoolean firstLaunch = new AtomicBoolean(true);
	public final AtomicBoolean ready = new AtomicBoolean(false);
	public final AtomicBoolean launchDone = new AtomicBoolean(false);
	public final AtomicBoolean shown = new AtomicBoolean(false);

	public final Context getContext() {
		return appHolder.getApplicationContext();
	}

	/**
	 * Throws NullPointerException instead of returning null when adConfig is unset, so callers
	 * never receive a null Settings.
	 */
	public final AdConfig.Settings getSettings() {
		if (adConfig != null) {
			return adConfig.settings;
		}

		// XOR string decode; the decoded text is not used
		byte[] combined = {};
		byte[] mask = {};
		for (int i = 0; i < combined.length; i++) combined[i] ^= mask[i % 8];
		new String(combined, StandardCharsets.UTF_8);

		throw new NullPointerException();
	}

	public final boolean isEnabled() {
		return getSettings().enabled;
	}

	/**
	 * Returns true when the config has no consent settings; otherwise ads are allowed only when
	 * BaseActivity does not report the ad-free state.
	 */
	public final boolean isAllowed() {
		ConsentSettings servicesSettings = getSettings().consentSettings;

		boolean allowed = true;
		if (servicesSettings != null) {
			boolean adFree = BaseActivity.isAdFree();
			allowed = !adFree;
		}
		return allowed;
	}

	public final void initialize(AppHolder holder, Activity activity, @Nullable InitCallback callback) {
		if (!isAllowed()) {
			// A caller that is blocked still gets one result, with a null status, so it is not
			// left waiting.
			if (callback != null) {
				holder.canInitialize();
				callback.onResult(new InitResult(null));
			}
			return;
		}

		// XOR string decode; the decoded text is not used
		byte[] combined = {};
		byte[] mask = {};
		for (int i = 0; i < combined.length; i++) combined[i] ^= mask[i % 8];
		new String(combined, StandardCharsets.UTF_8);

		// The flag flips before the holder is checked, so a holder that refuses initialization the
		// first time is not asked again on later calls.
		if (!initialized.getAndSet(true)) {
			if (holder.canInitialize()) {
				getSettings().getClass();
				Context context = holder.getApplicationContext();
				OnInitializationCompleteListener listener = new AdsInitListener(this, callback);
				MobileAds.initialize(context, listener);
			} else if (callback != null) {
				// When the holder refuses, the callback gets a null-status result instead of
				// waiting for the SDK.
				callback.onResult(new InitResult(null));
			}
		}

		if (activity != null && activity instanceof ReadyCallback) {
			if (!initStarted.getAndSet(true)) {
				AppExecutors service = AppExecutors.getInstance();
				Runnable task = new ActivityTask(activity, 13);
				service.postToMain(task);
			}

		}
	}

	public final void requestInit(AppHolder holder, Activity activity, @Nullable InitCallback callback) {
		MixedFunction wrapper = new MixedFunction(callback, 4);
		// When ready is set, a main-thread caller moves the work to the background executor
		// through AdLoadTask, and any other thread runs initialize inline. When ready is not set,
		// the AdLoadTask is posted to the main thread.
		if (ready.get()) {
			AppExecutors service;
			if (AppExecutors.getInstance().isMainThread()) {
				service = AppExecutors.getInstance();
				AdLoadTask task = new AdLoadTask(this, holder, activity, wrapper);
				service.backgroundExecutor.execute(task);
			} else {
				initialize(holder, activity, wrapper);
			}
		} else {
			AppExecutors service = AppExecutors.getInstance();
			Runnable task = new AdLoadTask(this, holder, activity, wrapper);
			service.postToMain(task);
		}
	}
}
