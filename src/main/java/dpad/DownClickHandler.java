/*
 * Links the d-pad down arm's click to the remote fragment as a single down key press.
 */
package dpad;

import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.RemoteFragment;

import views.CrossButtonConfig;

/** Short tap on the d-pad arm that sends KEY_DOWN. */
public final class DownClickHandler implements CrossButtonConfig.ClickHandler {
    public final RemoteFragment fragment;

    public DownClickHandler(RemoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        // false marks a short press, not a held key.
        fragment.sendRemoteKey("KEY_DOWN", false);
    }
}
