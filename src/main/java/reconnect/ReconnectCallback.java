/*
 * Adds no behavior to ConnectCallback; the constructor only passes the device screen to the
 * parent.
 */
package reconnect;

import com.ixsavo.control.tv.samsung.smartthings.ui.activity.DeviceActivity;

import connect.ConnectCallback;

/** OK on the allow prompt after switching to another TV: handled as for a first link. */
public final class ReconnectCallback extends ConnectCallback {
    public ReconnectCallback(DeviceActivity activity) {
        super(activity);
    }
}
