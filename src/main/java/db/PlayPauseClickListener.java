/*
 * Reads the button's selected state to choose play or pause. It then either sets the photo
 * slideshow flag on CastManager or sends the command through the session's MediaControl.
 */
package db;

import android.view.View;

import com.connectsdk.service.capability.MediaControl;

import analytics.Analytics;
import app.remote3.CastManager;
import model.AudioItem;
import util.ClickGuard;

/**
 * Mini bar play/pause: a selected button means playing, so a tap pauses, else it plays. Photos have
 * no player on the TV: their slideshow is paused or resumed instead.
 */
public final class PlayPauseClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // A tap refused by ClickGuard.check does nothing at all, not even the analytics event.
        if (!ClickGuard.check()) {
            return;
        }
        boolean play = !view.isSelected();
        Analytics.logEvent(play ? "play" : "pause");
        CastManager castManager = CastManager.getInstance();
        AudioItem media = castManager.getCurrentMedia();
        // The media type is compared ignoring case, so "IMAGE" and "image" both take the slideshow
        // path.
        if (media != null && "image".equalsIgnoreCase(media.mediaType)) {
            castManager.setPlaying(play);
            return;
        }
        MediaControl mediaControl = castManager.getMediaControl();
        // With no media control the tap is logged but no command is sent. The null listeners mean
        // the result of play or pause is not heard.
        if (mediaControl != null) {
            if (play) {
                mediaControl.play(null);
            } else {
                mediaControl.pause(null);
            }
        }
    }
}
