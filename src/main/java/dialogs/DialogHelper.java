package dialogs;

import com.ixsavo.control.tv.samsung.smartthings.ui.activity.DeviceActivity;

import java.lang.ref.WeakReference;

import app.dialog.AuthDialog;
import socket.SocketClient;
import tv.TvConnectionManager;

/**
 * The connect step after a tap: the device screen waits 10 s for the link, and when the TV asks its
 * user to allow this phone (the link reports it), the allow prompt shows with the given step.
 */
public final class DialogHelper {
    private static WeakReference<DeviceActivity> activity = new WeakReference<>(null);
    private static int step;
    private static AuthDialog.Callback callback;

    public static void showConnectDialog(DeviceActivity deviceActivity, int authStep, AuthDialog.Callback authCallback) {
        activity = new WeakReference<>(deviceActivity);
        step = authStep;
        callback = authCallback;
        deviceActivity.startLoadTimer();
    }

    /** Called on the main thread by the link when the TV asks to allow the phone on {@code socket}. */
    public static void onAllowAsked(SocketClient socket) {
        DeviceActivity deviceActivity = activity.get();
        if (deviceActivity != null && !deviceActivity.isFinishing() && socket == TvConnectionManager.client
                && !TvConnectionManager.connected) {
            AuthDialog.showAuthDialog(deviceActivity, step, callback);
        }
    }
}
