/*
 * Static state links a connect request to a later allow request from the TV. waitForAllow records
 * the screen, step and callback, and onAllowAsked shows the prompt on that screen. waitForAllow
 * must run before the link reports the request, or the prompt goes to an older screen or to none.
 */
package dialogs;

import com.ixsavo.control.tv.samsung.smartthings.ui.activity.BaseActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.DeviceActivity;

import java.lang.ref.WeakReference;

import app.dialog.AuthDialog;
import socket.SocketClient;
import tv.TvConnectionManager;

/**
 * The connect step: the screen that starts a link waits for it, and when the TV asks its user to
 * allow this phone (the link reports it), that screen shows the allow prompt with its step.
 */
public final class DialogHelper {
    /**
     * A weak reference, so a closed screen can still be collected. It starts empty, so get returns
     * null until waitForAllow runs.
     */
    private static WeakReference<BaseActivity> activity = new WeakReference<>(null);
    private static int step;
    private static AuthDialog.Callback callback;

    /** After a tap on the device screen: the row waits 10 s for the link. */
    public static void showConnectDialog(DeviceActivity deviceActivity, int authStep, AuthDialog.Callback authCallback) {
        waitForAllow(deviceActivity, authStep, authCallback);
        // The screen is recorded before the timer starts, so a request that arrives at once
        // already finds it.
        deviceActivity.startLoadTimer();
    }

    /** {@code screen} shows the allow prompt if the TV asks during the next link. */
    public static void waitForAllow(BaseActivity screen, int authStep, AuthDialog.Callback authCallback) {
        activity = new WeakReference<>(screen);
        step = authStep;
        callback = authCallback;
    }

    /** Called on the main thread by the link when the TV asks to allow the phone on {@code socket}. */
    public static void onAllowAsked(SocketClient socket) {
        BaseActivity screen = activity.get();
        // The prompt shows only for the current socket while it is not yet connected. A request
        // from an older socket, or one after the link is up, is ignored.
        if (screen != null && !screen.isFinishing() && socket == TvConnectionManager.client && !TvConnectionManager.connected) {
            AuthDialog.showAuthDialog(screen, step, callback);
        }
    }
}
