package com.ixsavo.control.tv.samsung.smartthings.ui.activity;

/**
 * Close and failure behave alike. The first one clears firstShow and continues only if
 * BaseActivity.isReady(); any later one calls finishFlow.
 */
public final class DeviceBackCallback implements BaseActivity.ShowCallback {
    public final DeviceActivity activity;

    public DeviceBackCallback(DeviceActivity deviceActivity) {
        this.activity = deviceActivity;
    }

    @Override
    public final void onShown() {
        this.activity.shown = true;
    }

    @Override
    public final void onClosed() {
        DeviceActivity deviceActivity = this.activity;
        if (deviceActivity.firstShow) {
            deviceActivity.firstShow = false;
            if (BaseActivity.isReady()) {
                deviceActivity.proceed();
                return;
            }
            // When not ready the first close just returns. firstShow is already false, so the next
            // close finishes the flow.
            return;
        }
        deviceActivity.finishFlow();
    }

    @Override
    public final void onFailed() {
        DeviceActivity deviceActivity = this.activity;
        if (deviceActivity.firstShow) {
            deviceActivity.firstShow = false;
            if (BaseActivity.isReady()) {
                deviceActivity.proceed();
                return;
            }
            return;
        }
        deviceActivity.finishFlow();
    }
}
