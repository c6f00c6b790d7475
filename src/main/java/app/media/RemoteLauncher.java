/*
 * Starts the next screen after the splash's open-ad step: IrRemoteActivity when isIr is set,
 * otherwise DeviceActivity, with extra passed under the key "bundle".
 */
package app.media;

import android.content.Intent;
import android.os.Bundle;

import com.ixsavo.control.tv.samsung.smartthings.ui.activity.DeviceActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.IrRemoteActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.StartActivity;

/**
 * Ends the splash's open-ad step: whether or not an ad was shown, it opens the IR remote or the
 * device list, as the ad-free path does.
 */
public final class RemoteLauncher {
    public final StartActivity activity;
    public final boolean isIr;
    public final Bundle extra;

    public RemoteLauncher(StartActivity activity, boolean isIr, Bundle extra) {
        this.activity = activity;
        this.isIr = isIr;
        this.extra = extra;
    }

    public void onAdFinished(boolean shown) {
        Intent intent = new Intent(activity, isIr ? IrRemoteActivity.class : DeviceActivity.class);
        intent.putExtra("bundle", extra);
        // Started for a result with DeviceActivity.REQUEST_CODE, so the answer returns to the
        // splash activity's onActivityResult under that code.
        activity.startActivityForResult(intent, DeviceActivity.REQUEST_CODE);
    }
}
