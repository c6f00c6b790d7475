/*
 * Click handler of the control screen whose kind picks the action: 0 closes the screen, and any
 * other kind casts the previous item from CastManager.
 */
package listener;

import android.view.View;

import com.ixsavo.control.tv.samsung.smartthings.ui.activity.VideoAudioControlActivity;

import org.greenrobot.eventbus.EventBus;

import analytics.Analytics;
import app.remote3.CastManager;
import model.AudioItem;
import util.ClickGuard;

/**
 * Video/music control screen: kind 0 closes it; kind 1 casts the previous item (the counterpart of
 * app.media.SwitchClickListener kind 2, next).
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final VideoAudioControlActivity activity;
    public final int kind;

    public ToggleClickListener(VideoAudioControlActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        // Nothing happens unless ClickGuard.check() passes and the screen reports a media type.
        if (ClickGuard.check() && activity.getMediaType() != null) {
            AudioItem previous = CastManager.getInstance().getPrevious();
            // With no previous item the click does nothing. Otherwise the play, the refresh_cast
            // event for subscribers and the analytics event happen in that order.
            if (previous != null) {
                CastManager.getInstance().playMedia(previous, true, null);
                EventBus.getDefault().post("refresh_cast");
                Analytics.logEvent("previous");
            }
        }
    }
}
