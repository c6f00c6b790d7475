/*
 * Handles two playback buttons, both acting on the shared CastManager instance and gated by
 * ClickGuard. Kind 0 plays the previous item and posts "refresh_cast" on the default EventBus; any
 * other kind sets volume to zero, mutes through the volume control when one exists and logs
 * "mute".
 */
package app.media;

import android.view.View;

import com.connectsdk.service.capability.VolumeControl;

import org.greenrobot.eventbus.EventBus;
import model.AudioItem;
import app.remote3.CastManager;
import analytics.Analytics;
import util.ClickGuard;

public final class MuteClickListener implements View.OnClickListener {
    /**
     * 0 means previous item; every other value means mute.
     */
    public final int kind;

    public MuteClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        CastManager castManager = CastManager.getInstance();
        switch (this.kind) {
            case 0:
                // A false result from ClickGuard.check drops the click; with no previous item
                // nothing is played or posted.
                if (ClickGuard.check()) {
                    AudioItem previous = castManager.getPrevious();
                    if (previous != null) {
                        castManager.playMedia(previous, true, null);
                        EventBus.getDefault().post("refresh_cast");
                        return;
                    }
                    return;
                }
                return;
            default:
                if (ClickGuard.check()) {
                    // Volume is set to zero even when getVolumeControl returns null, so the mute
                    // call is skipped but the level still drops.
                    castManager.setVolume(0.0F);
                    VolumeControl volumeControl = castManager.getVolumeControl();
                    if (volumeControl != null) {
                        volumeControl.setMute(true, null);
                    }
                    Analytics.logEvent("mute");
                    return;
                }
                return;
        }
    }
}
