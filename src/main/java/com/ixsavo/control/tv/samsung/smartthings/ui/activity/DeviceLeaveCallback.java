/*
 * A ShowCallback with no first-time latch, unlike DeviceBackCallback. Every close or failure,
 * however many arrive, moves the DeviceActivity on, and shown is only ever set to true.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.activity;

/**
 * Closing and failing are handled the same way: both continue the device flow, through
 * proceedWithCheck when withCheck is set and proceed otherwise.
 */
public final class DeviceLeaveCallback implements BaseActivity.ShowCallback {
    public final DeviceActivity activity;
    /**
     * Fixed at construction. It picks the static DeviceActivity.proceedWithCheck(activity) over
     * the instance proceed() for both outcomes alike.
     */
    public final boolean withCheck;

    public DeviceLeaveCallback(DeviceActivity activity, boolean withCheck) {
        this.activity = activity;
        this.withCheck = withCheck;
    }

    @Override
    public final void onShown() {
        // Only records that it was shown; the flow continues from onClosed or onFailed.
        this.activity.shown = true;
    }

    @Override
    public final void onClosed() {
        if (withCheck) {
            DeviceActivity.proceedWithCheck(activity);
            return;
        }
        activity.proceed();
    }

    @Override
    public final void onFailed() {
        if (withCheck) {
            DeviceActivity.proceedWithCheck(activity);
            return;
        }
        activity.proceed();
    }
}
