/*
 * Holds the device activity for the device list adapter; it declares no methods of its own and
 * carries only that reference.
 */
package devicecallbacks;

import com.ixsavo.control.tv.samsung.smartthings.adapter.DeviceAdapter;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.DeviceActivity;

/** The device list's listener: DeviceClickListener reaches the device screen through it. */
public final class DeviceSelectCallback implements DeviceAdapter.DeviceAdapterListener {
    public final DeviceActivity activity;

    public DeviceSelectCallback(DeviceActivity activity) {
        this.activity = activity;
    }
}
