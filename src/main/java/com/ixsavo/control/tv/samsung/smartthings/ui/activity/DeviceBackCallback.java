/*
 * Links a DeviceActivity to BaseActivity's ShowCallback by reading and writing its public fields
 * firstShow and shown. This class only ever sets shown to true and firstShow to false.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.activity;

/**
 * Close and failure behave alike. The first one clears firstShow and continues only if
 * BaseActivity.isReady(); any later one calls finishFlow.
 */
public final class DeviceBackCallback implements BaseActivity.ShowCallback {
    public final DeviceActivity activity;

    public DeviceBackCallback(DeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onShown() {
        this.activity.shown = true;
    }

    @Override
    public final void onClosed() {
        // firstShow works as a one-shot latch. It is cleared before proceed runs, so any callback
        // fired during or after proceed already sees false and goes to finishFlow.
        if (activity.firstShow) {
            activity.firstShow = false;
            if (BaseActivity.isReady()) {
                activity.proceed();
                return;
            }
            // When not ready the first close just returns. firstShow is already false, so the next
            // close finishes the flow.
            return;
        }
        activity.finishFlow();
    }

    @Override
    public final void onFailed() {
        // This is the same latch as onClosed. For example, a failure followed by a close: the
        // failure clears firstShow, and the close then calls finishFlow.
        if (activity.firstShow) {
            activity.firstShow = false;
            if (BaseActivity.isReady()) {
                activity.proceed();
                return;
            }
            return;
        }
        activity.finishFlow();
    }
}
