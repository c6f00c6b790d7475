/*
 * Handles two playback buttons through the shared CastManager instance, each gated by ClickGuard.
 * Kind 0 plays the next item and posts "refresh_cast" on the default EventBus; any other kind
 * calls adjustVolume(true) and logs "volume-".
 */
package app.media;

import android.view.View;


import org.greenrobot.eventbus.EventBus;
import model.AudioItem;
import app.remote3.CastManager;
import analytics.Analytics;
import util.ClickGuard;

public final class VolumeDownClickListener implements View.OnClickListener {
    /**
     * 0 means next item; every other value means the volume step.
     */
    public final int kind;

    public VolumeDownClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        CastManager castManager = CastManager.getInstance();
        switch (this.kind) {
            case 0:
                // A false result from ClickGuard.check drops the click; with no next item nothing
                // is played or posted.
                if (ClickGuard.check()) {
                    AudioItem next = castManager.getNext();
                    if (next != null) {
                        castManager.playMedia(next, true, null);
                        EventBus.getDefault().post("refresh_cast");
                        return;
                    }
                    return;
                }
                return;
            default:
                if (ClickGuard.check()) {
                    // This branch has no null check, so it relies on CastManager.getInstance
                    // returning an instance.
                    castManager.adjustVolume(true);
                    Analytics.logEvent("volume-");
                    return;
                }
                return;
        }
    }
}
