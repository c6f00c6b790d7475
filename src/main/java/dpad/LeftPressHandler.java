/*
 * Passes a press on the d-pad left arm to the fragment as the left key, keeping its long-press
 * flag.
 */
package dpad;

import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.RemoteFragment;

import views.CrossButtonConfig;

/** Press on the d-pad arm that sends KEY_LEFT (long press: the held key). */
public final class LeftPressHandler implements CrossButtonConfig.PressHandler {
    public final RemoteFragment fragment;

    public LeftPressHandler(RemoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPress(boolean longPress) {
        // longPress is forwarded as is, so the fragment decides how a held key is sent.
        fragment.sendRemoteKey("KEY_LEFT", longPress);
    }
}
