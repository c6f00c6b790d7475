/*
 * Waits up to ten seconds for a device connection and then updates DeviceActivity's list and
 * connected state. onTick checks BaseActivity.isConnected each second, stopping the timer and
 * running onFinish early once connected, or just stopping if the activity is finishing. onFinish
 * shows the connected row or marks the selected row failed, then calls onDeviceConnected or, while
 * the rating dialog shows or the activity is paused, sets pendingConnected instead.
 */
package app.media;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;

import com.ixsavo.control.tv.samsung.smartthings.adapter.DeviceAdapter;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.BaseActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.DeviceActivity;

import analytics.Analytics;
import app.dialog.RatingDialog;

public final class DeviceLoadTimer extends CountDownTimer {
    public final DeviceActivity activity;

    public DeviceLoadTimer(DeviceActivity deviceActivity) {
        // 10000 ms in total with a tick every 1000 ms, so isConnected is checked about ten times
        // before the timer ends by itself.
        super(10000, 1000);
        this.activity = deviceActivity;
    }

    @Override
    public final void onFinish() {
        DeviceActivity deviceActivity = this.activity;
        // Nothing is touched once the activity is finishing, since its views are going away.
        if (!deviceActivity.isFinishing()) {
            if (BaseActivity.isConnected()) {
                DeviceAdapter deviceAdapter = deviceActivity.deviceAdapter;
                if (deviceAdapter != null) {
                    deviceAdapter.showConnectedHolder();
                }
            } else {
                DeviceAdapter deviceAdapter2 = deviceActivity.deviceAdapter;
                if (deviceAdapter2 != null) {
                    DeviceAdapter.DeviceViewHolder deviceViewHolder = deviceAdapter2.selectedHolder;
                    if (deviceViewHolder != null) {
                        deviceViewHolder.loadingView.clearAnimation();
                        deviceAdapter2.selectedHolder.loadingView.setVisibility(View.GONE);
                        deviceAdapter2.selectedHolder.connectedView.setVisibility(View.GONE);
                        deviceAdapter2.selectedHolder.itemView.setSelected(false);
                        deviceAdapter2.selectedHolder.failView.setVisibility(View.VISIBLE);
                    }
                    Analytics.logEvent("device_list_failed");
                }
            }
            Dialog dialog = RatingDialog.instance;
            boolean dialogShowing = dialog != null && dialog.isShowing();
            // With no rating dialog showing and the activity in front, onDeviceConnected runs only
            // if connected; if not connected nothing more happens.
            if (!dialogShowing && !deviceActivity.isPaused) {
                if (BaseActivity.isConnected()) {
                    deviceActivity.onDeviceConnected();
                }
            } else {
                // Set whenever the dialog is showing or the activity is paused, even when no
                // device is connected, so the activity can act on it later.
                deviceActivity.pendingConnected = true;
            }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        DeviceActivity deviceActivity = this.activity;
        if (deviceActivity.isFinishing()) {
            // Stops ticking for a finishing activity without running onFinish.
            cancel();
        } else if (BaseActivity.isConnected()) {
            // Stop early once a device is connected
            cancel();
            // cancel stops the timer from calling onFinish itself, so it is called here directly
            // and runs exactly once for an early connection.
            onFinish();
        }
    }
}
