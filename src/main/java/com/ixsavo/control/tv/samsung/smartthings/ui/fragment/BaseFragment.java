/*
 * Shared base for the remote-control fragments. It sends each button press over the TV link or
 * else the legacy link, vibrates after a send when a vibrator is available, and counts presses in
 * the app's private SharedPreferences. The fifth counted press offers a rating dialog, gated by
 * three boolean prefs, and showing it clears one of them. With no link connected,
 * AppState.autoOpenDevicePage decides between opening DeviceActivity and just counting. It also
 * opens the keyboard dialog with the soft keyboard forced visible.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.fragment;

import legacy.LegacyRemoteManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.dialog.KeyboardDialog;
import app.dialog.RatingDialog;

import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.BaseActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.DeviceActivity;

import app.state.AppState;

import app.remote.RatingListener;

import analytics.Analytics;

import device.PrefsUtils;

import v1.BaseDialog;

import tv.TvConnectionManager;

public class BaseFragment extends Fragment {
    /**
     * Default for the stored click count, so the first counted press stores 1.
     */
    public static final int DEFAULT_INT = 0;
    /**
     * Set in onCreate, and null if the system returns no vibrator service, so every use checks for
     * null first.
     */
    public Vibrator vibrator;

    /**
     * Reads the count (default 0), adds one and writes it back. The dialog is offered only when
     * the new value is exactly 5: a stored 4 becomes 5 and triggers it, while 5 becoming 6 does
     * not.
     */
    public final void countRemoteClick() {
        if (isAdded()) {
            int count = PrefsUtils.getIntPref(requireContext(), DEFAULT_INT, "remote_btn_click_count") + 1;
            // requireContext throws IllegalStateException when the fragment is detached, so each
            // context access here sits behind isAdded.
            if (isAdded()) {
                Context context = requireContext();
                SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
                editor.putInt("remote_btn_click_count", count);
                // commit writes synchronously, so the new count is stored before the dialog check
                // runs.
                editor.commit();
            }
            if (count == 5) {
                showRatingDialog();
            }
        }
    }

    /**
     * True only when attached, when at least one of the back-pressed or device flags is still true
     * (both default to true), and when the five-click flag is true. If the first two are both
     * false, the result is false whatever the third flag holds.
     */
    public final boolean shouldShowRatingDialog() {
        if (isAdded()) {
            boolean isReturn = PrefsUtils.getBooleanPref(requireContext(), "rating_dialog_backpressed", true);
            boolean isDevice = PrefsUtils.getBooleanPref(requireContext(), "rating_dialog_device", true);
            if (isReturn || isDevice) {
                return PrefsUtils.getBooleanPref(requireContext(), "rating_remote_btn_5_click", true);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public final void launchActivity(Class<?> cls, Bundle bundle) {
        if (isAdded()) {
            Intent intent = new Intent(requireContext(), cls);
            // The whole bundle is stored as one extra under the key "bundle". The receiver reads
            // it with getBundleExtra("bundle"), not from the intent's top-level extras.
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }
    }

    public final void sendRemoteButton(String cmd) {
        // Logged before the attach check, so a detached fragment still logs the press but sends
        // nothing.
        Analytics.logEvent("remote_btn_click", cmd);

        // Both values of BaseActivity.isFeatureEnabled() lead to the same routing below.
        if (this.isAdded() && BaseActivity.isFeatureEnabled()) {
            // The TV link is tried first, then the legacy link. With neither connected,
            // AppState.autoOpenDevicePage chooses between opening the device page and just
            // counting the press.
            if (TvConnectionManager.isConnected()) {
                TvConnectionManager.getInstance();
                TvConnectionManager.sendKey(cmd);
                if (vibrator != null) {
                    vibrator.vibrate(80L);
                }
                // The count rises after a send, or when nothing is connected and auto-open is off;
                // opening the device page does not count.
                countRemoteClick();
            } else {
                if (LegacyRemoteManager.getInstance().isConnected()) {
                    LegacyRemoteManager.getInstance().sendKey(cmd);
                    if (vibrator != null) {
                        vibrator.vibrate(80L);
                    }
                    countRemoteClick();
                } else if (AppState.autoOpenDevicePage) {
                    openDeviceActivity();
                } else {
                    countRemoteClick();
                }
            }
        } else {
            if (this.isAdded() && !BaseActivity.isFeatureEnabled()) {
                if (TvConnectionManager.isConnected()) {
                    TvConnectionManager.getInstance();
                    TvConnectionManager.sendKey(cmd);
                    if (vibrator != null) {
                        vibrator.vibrate(80L);
                    }
                    countRemoteClick();
                } else {
                    if (LegacyRemoteManager.getInstance().isConnected()) {
                        LegacyRemoteManager.getInstance().sendKey(cmd);
                        if (vibrator != null) {
                            vibrator.vibrate(80L);
                        }
                        countRemoteClick();
                    } else if (AppState.autoOpenDevicePage) {
                        openDeviceActivity();
                    } else {
                        countRemoteClick();
                    }
                }
            }
        }
    }

    /**
     * Short presses follow the sendRemoteButton routing with the TV link only, with no vibration or
     * analytics. Long presses skip the attach check and the click counter, and do nothing when
     * the TV link is not connected.
     */
    public final void sendRemoteKey(String key, boolean isLongClick) {
        if (!isLongClick) {
            if (this.isAdded() && BaseActivity.isFeatureEnabled()) {
                if (TvConnectionManager.isConnected()) {
                    TvConnectionManager.getInstance();
                    // false marks a short press; the long-press branch passes true.
                    TvConnectionManager.sendKeyEvent(key, false);
                    countRemoteClick();
                } else {
                    if (AppState.autoOpenDevicePage) {
                        openDeviceActivity();
                    } else {
                        countRemoteClick();
                    }
                }
            } else {
                if (this.isAdded() && !BaseActivity.isFeatureEnabled()) {
                    if (TvConnectionManager.isConnected()) {
                        TvConnectionManager.getInstance();
                        TvConnectionManager.sendKeyEvent(key, false);
                        countRemoteClick();
                    } else {
                        if (AppState.autoOpenDevicePage) {
                            openDeviceActivity();
                        } else {
                            countRemoteClick();
                        }
                    }
                }
            }
        } else {
            Analytics.logEvent("remote_btn_click", key);

            if (TvConnectionManager.isConnected()) {
                TvConnectionManager.getInstance();
                TvConnectionManager.sendKeyEvent(key, true);
                if (vibrator != null) {
                    vibrator.vibrate(80L);
                }
            }
        }
    }

    /**
     * Show keyboard dialog
     */
    public final void showKeyboardDialog() {
        // requireActivity throws when the fragment is detached, and nothing here checks isAdded,
        // so callers must only use this while attached.
        Activity activity = requireActivity();
        // The dialog reaches this fragment through the listener.
        KeyboardListener callback = new KeyboardListener(this);
        BaseDialog.DialogBuilder builder = new BaseDialog.DialogBuilder(activity);
        builder.setLayout(R.layout.dialog_keyboard);
        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;
        // The static KeyboardDialog.instance is replaced even when the activity is finishing; it is
        // shown only otherwise.
        KeyboardDialog.instance = new KeyboardDialog(builder, callback);
        if (!activity.isFinishing()) {
            KeyboardDialog.instance.show();
            View inputView = KeyboardDialog.instance.editText;
            if (inputView != null) {
                inputView.requestFocus();
            }
            // Let the soft keyboard show up together with the dialog
            Window window = KeyboardDialog.instance.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    public final void showRatingDialog() {
        // The isAdded guard protects both requireContext and requireActivity below.
        if (isAdded()) {
            if (!shouldShowRatingDialog()) return;
            // Cleared before the dialog is shown. Afterwards shouldShowRatingDialog returns false
            // and later calls return early, unless something sets the flag true again.
            PrefsUtils.putBooleanPref(requireContext(), "rating_remote_btn_5_click", false);
            RatingDialog.showRatingDialog(requireActivity(), new RatingListener(this));
        }
    }

    public final void openDeviceActivity() {
        if (isAdded()) {
            Bundle bundle = new Bundle();
            // Tags the launch with the origin value "wifiBtnClick" under "is_start_from";
            // launchActivity nests this bundle under the "bundle" extra.
            bundle.putString("is_start_from", "wifiBtnClick");
            this.launchActivity(DeviceActivity.class, bundle);
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard keeps requireContext from throwing. If it fails, vibrator stays null and
        // presses send without vibrating.
        if (isAdded()) {
            vibrator = (Vibrator) requireContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
    }

    /** The keyboard dialog's link back to the fragment that opened it. */
    public static final class KeyboardListener implements KeyboardDialog.KeyboardCallback {
        /**
         * The fragment that created the dialog.
         */
        public final BaseFragment fragment;

        public KeyboardListener(BaseFragment fragment) {
            this.fragment = fragment;
        }
    }
}
