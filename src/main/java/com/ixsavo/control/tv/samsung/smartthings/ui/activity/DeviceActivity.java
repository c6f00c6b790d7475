/*
 * Sets up the device list, starts TV discovery through CastDeviceManager and runs a 15-second scan
 * timer whose end hides the searching indicator. A tap starts DeviceLoadTimer. Once a TV is
 * linked, onDeviceConnected goes through continueWith, which shows an interstitial when one is due
 * and then lets the callback leave. proceed decides where to go: the next page in the splash or
 * IR-remote flow, otherwise back. onResume handles a connection flagged by pendingConnected if the
 * TV is still linked.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.adapter.DeviceAdapter;

import adcallback.AdCallback;
import analytics.Analytics;
import app.ads.InterstitialConfig;
import app.ads.InterstitialManager;
import app.dalvotia.AdManager;
import app.dalvotia.Throttle;
import app.media.DeviceLoadTimer;
import app.remote3.CastDeviceManager;
import devicecallbacks.DeviceSelectCallback;
import mediation.callback.CallbackHandler;
import openad.OpenAdManager;
import ui.listener.ActionClickListener;
import ui.listener.ActivityClickListener;
import ui.listener.MultiClickListener;

/**
 * Device screen: lists the TVs discovery finds; a tap links the TV (DeviceClickListener). Opened
 * from the splash it continues to the next page once a TV is linked or skipped; opened from
 * another screen it returns there.
 */
public class DeviceActivity extends BaseActivity {
    /** Request code the splash starts this screen with. */
    public static int REQUEST_CODE = 5484;
    /** How long the searching indicator shows before an empty list says no TV was found. */
    static final long SCAN_MILLIS = 15000L;

    public boolean fromSplash;
    public boolean fromIrRemote;
    /** Opens the next page (not back) once a TV is linked. */
    public boolean openNextOnConnect;
    public boolean shown;
    public boolean firstShow = true;
    public boolean firstLoad = true;
    public boolean pendingConnected;
    public boolean isPaused;
    public CountDownTimer scanTimer;
    public DeviceAdapter deviceAdapter;
    /** Watches the link after a tap (10 s). */
    public CountDownTimer loadTimer;
    private View searchingView;
    private View emptyView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A missing bundle or key gives an empty string, so both flags end false and the screen
        // behaves as if opened from elsewhere.
        String from = bundle == null ? "" : bundle.getString("is_start_from", "");
        fromSplash = "StartActivity".equals(from);
        // The IR remote opened from this screen passes back the "searchPage" it was started with.
        fromIrRemote = "searchPage".equals(from);
        // Only the IR-remote path sets this; from the splash, proceed already continues because it
        // also checks fromSplash.
        openNextOnConnect = fromIrRemote;
        searchingView = findViewById(R.id.layout_device_searching);
        emptyView = findViewById(R.id.tv_device_empty);
        deviceAdapter = new DeviceAdapter();
        deviceAdapter.listener = new DeviceSelectCallback(this);
        RecyclerView list = findViewById(R.id.rv_device_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(deviceAdapter);
        findViewById(R.id.iv_device_back).setOnClickListener(new ActionClickListener(this, 1));
        findViewById(R.id.tv_device_skip).setOnClickListener(new ActivityClickListener(this, 1));
        findViewById(R.id.tv_device_ir).setOnClickListener(new MultiClickListener(this, 1));
        Analytics.logScreen("device");
        // The indicator shows from the start; when the timer ends, showSearching(false) shows the
        // empty message if the list is still empty.
        showSearching(true);
        // Ticks every second, but only onFinish acts, so the indicator is hidden after
        // SCAN_MILLIS, 15 s.
        scanTimer = new CountDownTimer(SCAN_MILLIS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                showSearching(false);
            }
        }.start();
        CastDeviceManager.getInstance().startDiscovery(new CallbackHandler(this, 0));
    }

    /** Shows or hides the searching indicator; a finished search with nothing found says so. */
    public void showSearching(boolean searching) {
        searchingView.setVisibility(searching ? View.VISIBLE : View.GONE);
        // While searching, the empty message is always hidden; after the scan, 0 items shows it
        // and 2 items keep it hidden.
        emptyView.setVisibility(!searching && deviceAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /** Starts (again) the 10-second watch for the link of the tapped TV. */
    public void startLoadTimer() {
        // Cancelling the old timer keeps two taps from running two watches at once.
        if (loadTimer != null) {
            loadTimer.cancel();
        }
        loadTimer = new DeviceLoadTimer(this).start();
    }

    /** The tapped TV is linked: leave through an interstitial when one is due. */
    public void onDeviceConnected() {
        // Cleared first, so a later onResume does not handle the same connection again.
        pendingConnected = false;
        if (!isFinishing()) {
            continueWith(new DeviceLeaveCallback(this, false));
        }
    }

    /** An interstitial is due when ads are shown and the full-screen unit has one loaded. */
    public boolean shouldShowInterstitial() {
        Throttle unit = OpenAdManager.getConfig().adUnit;
        // Premium users stop the check before any ad lookup, and a null ad unit also means no
        // interstitial is due.
        return !isAdFree() && AdManager.INSTANCE.isAllowed() && unit != null && InterstitialManager.INSTANCE.hasAd(unit);
    }

    public void showInterstitial(BaseActivity.ShowCallback callback) {
        InterstitialConfig config = new InterstitialConfig(OpenAdManager.getConfig().adUnit, "device", null, 0L, 0, true);
        InterstitialManager.INSTANCE.showAd(this, config, new AdCallback() {
            @Override
            public void onAdShowed() {
                callback.onShown();
            }

            @Override
            public void setDialogShown(boolean shown) {
                // true becomes onClosed and false becomes onFailed, so the caller hears one of the
                // two after the ad attempt.
                if (shown) {
                    callback.onClosed();
                } else {
                    callback.onFailed();
                }
            }
        });
    }

    /** Shows the interstitial when one is due, then runs the callback. */
    public void continueWith(BaseActivity.ShowCallback callback) {
        if (shouldShowInterstitial()) {
            showInterstitial(callback);
        } else {
            // With no ad due, the callback runs at once as if an ad had closed, so callers need
            // only one path.
            callback.onClosed();
        }
    }

    /** Leaves this screen: on to the next page in the splash flow, otherwise back. */
    public void proceed() {
        // The splash and IR-remote paths go on to the next page; any other opener simply returns
        // to the previous screen.
        if (fromSplash || openNextOnConnect) {
            openNextPage();
        } else {
            finish();
        }
    }

    public static void proceedWithCheck(DeviceActivity activity) {
        // Skips leaving when the screen is already finishing or destroyed, for example when a
        // callback arrives late.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.proceed();
        }
    }

    public void finishFlow() {
        finish();
    }

    /** The main screen for premium users; the paywall first for the others. */
    public void openNextPage() {
        Bundle bundle = new Bundle();
        // Premium users skip the paywall, and the flag tells MainActivity it was opened from here;
        // both paths finish this screen, so back does not return to it.
        if (isVip()) {
            bundle.putBoolean("is_start_from_device", true);
            startActivityWithBundle(MainActivity.class, bundle, true);
        } else {
            bundle.putString("is_start_from", "device");
            startActivityWithBundle(SubOneActivity.class, bundle, true);
        }
    }

    /** From the splash, back continues the flow (or, when the app is not ready, ends it on the second press). */
    @Override
    public void onBackPressed() {
        if (fromSplash) {
            // From the splash, back goes through the same interstitial check before
            // DeviceBackCallback continues.
            continueWith(new DeviceBackCallback(this));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        // A waiting connection is handled only if the TV is still linked; otherwise
        // pendingConnected stays set for a later resume.
        if (pendingConnected && isConnected()) {
            onDeviceConnected();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onDestroy() {
        // scanTimer is created in onCreate and so is non-null here; loadTimer exists only after a
        // tap.
        scanTimer.cancel();
        if (loadTimer != null) {
            loadTimer.cancel();
        }
        // Linked or not, discovery keeps running and what it found stays known, for the main screen's
        // reconnect to the remembered TV and for casting.
        super.onDestroy();
    }
}
