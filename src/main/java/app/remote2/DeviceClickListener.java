/*
 * Handles a tap on a TV in the device list. It moves the selection and loading spinner to the
 * tapped row, then works through the DeviceActivity behind the adapter's listener. With neither
 * the socket link nor the legacy link up, it clears any leftover socket, connects and shows the
 * connect dialog. Otherwise, a tap on the current address moves on at once, while a new address
 * drops the old links, shows the reconnect dialog and connects anew.
 */
package app.remote2;

import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import analytics.Analytics;

import com.connectsdk.device.ConnectableDevice;
import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.adapter.DeviceAdapter;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.DeviceActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.DeviceLeaveCallback;

import connect.ConnectCallback;

import device.PrefsUtils;

import devicecallbacks.DeviceSelectCallback;

import dialogs.DialogHelper;

import legacy.LegacyRemoteManager;

import reconnect.ReconnectCallback;

import socket.SocketClient;

import tv.TvConnectionManager;

public final class DeviceClickListener implements View.OnClickListener {
    public final ConnectableDevice device;
    public final DeviceAdapter adapter;
    public final DeviceAdapter.DeviceViewHolder holder;

    public DeviceClickListener(DeviceAdapter adapter, DeviceAdapter.DeviceViewHolder holder, ConnectableDevice device) {
        this.adapter = adapter;
        this.holder = holder;
        this.device = device;
    }

    @Override
    public void onClick(View view) {
        // Only one row is marked at a time: the previous row loses its spinner, status views and
        // selected state before this holder takes over.
        if (adapter.selectedHolder != null) {
            adapter.selectedHolder.loadingView.clearAnimation();
            adapter.selectedHolder.loadingView.setVisibility(View.GONE);
            adapter.selectedHolder.failView.setVisibility(View.GONE);
            adapter.selectedHolder.connectedView.setVisibility(View.GONE);
            adapter.selectedHolder.itemView.setSelected(false);
        }
        adapter.selectedHolder = holder;
        View loadingView = holder.loadingView;
        // The spinner animation is loaded once and kept on the adapter, so every row reuses the
        // same Animation object.
        if (adapter.animation == null) {
            adapter.animation = AnimationUtils.loadAnimation(loadingView.getContext(), R.anim.anim_loading);
            LinearInterpolator interpolator = new LinearInterpolator();
            adapter.animation.setInterpolator(interpolator);
        }
        loadingView.clearAnimation();
        loadingView.startAnimation(adapter.animation);
        loadingView.setVisibility(View.VISIBLE);
        // The row feedback above runs even when no listener is set or the device is null; only the
        // connection work below depends on them.
        if (adapter.listener != null) {
            DeviceActivity activity = ((DeviceSelectCallback) adapter.listener).activity;
            if (device != null) {
                if (!activity.isFinishing()) {
                    if (activity.fromSplash) {
                        Analytics.logEvent("splash_connect_btn_click", "select_a_tv");
                    } else {
                        Analytics.logEvent("connect_select_a_device");
                    }
                    // Clears the IR-remote preference flag and stops the running scan timer once a
                    // device is chosen.
                    PrefsUtils.putBooleanPref(activity, "last_use_remote_is_ir", false);
                    CountDownTimer scanTimer = activity.scanTimer;
                    if (scanTimer != null) {
                        scanTimer.cancel();
                    }
                    // A fresh connection is made only when both the socket link and the legacy
                    // link are down; the early return skips the address check below.
                    if (!TvConnectionManager.isConnected()) {
                        LegacyRemoteManager.getInstance();
                        if (!LegacyRemoteManager.isConnected()) {
                            SocketClient client = TvConnectionManager.client;
                            // The old client is closed and cleared and connected is reset before
                            // connecting, so the manager does not report the old socket as still
                            // up.
                            if (client != null) {
                                client.close();
                                TvConnectionManager.client = null;
                                TvConnectionManager.connected = false;
                            }
                            LegacyRemoteManager.getInstance().disconnect();
                            TvConnectionManager.connectRequested = true;
                            TvConnectionManager.getInstance().connect(device.getIpAddress(), device.getFriendlyName());
                            DialogHelper.showConnectDialog(activity, 1, new ConnectCallback(activity));
                            return;
                        }
                    }
                    // Reached when either link is already up.
                    TvConnectionManager.connectRequested = true;
                    TvConnectionManager.getInstance();
                    // Same TV as the current connection: no reconnect needed
                    if (TvConnectionManager.currentIp.equals(device.getIpAddress())) {
                        if (activity.shouldShowInterstitial()) {
                            activity.showInterstitial(new DeviceLeaveCallback(activity, false));
                        } else if (!activity.fromSplash && !activity.openNextOnConnect) {
                            activity.onBackPressed();
                        } else {
                            activity.openNextPage();
                        }
                    } else {
                        SocketClient client = TvConnectionManager.client;
                        if (client != null) {
                            client.close();
                            TvConnectionManager.client = null;
                            TvConnectionManager.connected = false;
                        }
                        LegacyRemoteManager.getInstance().disconnect();
                        DialogHelper.showConnectDialog(activity, 1, new ReconnectCallback(activity));
                    }
                    // Both branches reach this, so a tap on the current TV also issues a new
                    // connect call.
                    TvConnectionManager.getInstance().connect(device.getIpAddress(), device.getFriendlyName());
                }
            }
        }
    }
}
