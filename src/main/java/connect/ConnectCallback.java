/*
 * When the allow prompt is confirmed, restarts the device screen's load timer.
 */
package connect;

import com.ixsavo.control.tv.samsung.smartthings.ui.activity.DeviceActivity;

import app.dialog.AuthDialog;

/** OK on the allow prompt of a first link: the user has answered the TV, so the link gets another 10 s. */
public class ConnectCallback implements AuthDialog.Callback {
    public final DeviceActivity activity;

    public ConnectCallback(DeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // A screen that is already finishing gets no new timer, so nothing starts against a
        // closing activity.
        if (!activity.isFinishing()) {
            activity.startLoadTimer();
        }
    }
}
