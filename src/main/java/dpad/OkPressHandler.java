/*
 * Passes a press on the d-pad centre to the fragment as the enter key, keeping its long-press
 * flag.
 */
package dpad;

import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.RemoteFragment;

import views.CrossButtonConfig;

/** Tap or long press on the d-pad OK button: sends KEY_ENTER. */
public final class OkPressHandler implements CrossButtonConfig.PressHandler {
    public final RemoteFragment fragment;

    public OkPressHandler(RemoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPress(boolean longPress) {
        // longPress is forwarded as is, so the fragment decides how a held key is sent.
        fragment.sendRemoteKey("KEY_ENTER", longPress);
    }
}
