/*
 * Recasts the current media through CastManager, then posts "refresh_cast" on the default EventBus
 * for its subscribers.
 */
package db;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import app.remote3.CastManager;
import model.AudioItem;
import util.ClickGuard;

/** Mini bar replay (shown when the media finished): casts the current media again. */
public final class ReplayClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        AudioItem media = CastManager.getInstance().getCurrentMedia();
        // The media check comes first, so when nothing is cast ClickGuard is never consulted.
        if (media != null && ClickGuard.check()) {
            CastManager.getInstance().playMedia(media, true, null);
            EventBus.getDefault().post("refresh_cast");
        }
    }
}
