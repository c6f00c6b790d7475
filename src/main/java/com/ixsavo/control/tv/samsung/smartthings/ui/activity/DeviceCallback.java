package com.ixsavo.control.tv.samsung.smartthings.ui.activity;

/**
 * Closing and failing are handled the same way: both continue the device flow, through
 * proceedWithCheck when withCheck is set and proceed otherwise.
 */
public final class DeviceCallback implements BaseActivity.ShowCallback {
    public final DeviceActivity activity;
    public final boolean withCheck;

    public DeviceCallback(DeviceActivity deviceActivity, boolean z) {
        this.activity = deviceActivity;
        this.withCheck = z;
    }

    @Override
    public final void onShown() {
        // Only records that it was shown; the flow continues from onClosed or onFailed.
        this.activity.shown = true;
    }

    @Override
    public final void onClosed() {
        boolean z = this.withCheck;
        DeviceActivity deviceActivity = this.activity;
        if (z) {
            DeviceActivity.proceedWithCheck(deviceActivity);
            return;
        }
        deviceActivity.proceed();
    }

    @Override
    public final void onFailed() {
        boolean z = this.withCheck;
        DeviceActivity deviceActivity = this.activity;
        if (z) {
            DeviceActivity.proceedWithCheck(deviceActivity);
            return;
        }
        deviceActivity.proceed();
    }
}
