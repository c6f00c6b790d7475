/*
 * AdCallback that forwards the end of an ad flow to the splash launcher.
 */
package openad;

import adcallback.AdCallback;
import app.media.RemoteLauncher;

/**
 * Ends the splash's ad step: when the ad flow ends (shown or not) the launcher opens the next
 * screen.
 */
public final class ShowCallback extends AdCallback {
    public final RemoteLauncher launcher;

    public ShowCallback(RemoteLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void setDialogShown(boolean shown) {
        // The shown flag passes through unchanged.
        launcher.onAdFinished(shown);
    }
}
