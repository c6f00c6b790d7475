/*
 * Handles a tap on a media list row. When casting is possible and a device is connected, the item
 * is sent to the TV and the control screen opens; otherwise the device screen opens so a TV can be
 * picked first. The adapter must hold AudioItem rows, since the row is cast to that type.
 */
package app.media;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.BaseActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.DeviceActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.VideoAudioControlActivity;

import org.greenrobot.eventbus.EventBus;

import app.remote3.CastManager;
import model.AudioItem;
import util.ClickGuard;

/**
 * Music and video list rows, as the photo list's (CallbackHandler.onItemClick): with the TV
 * connected, casts the item and opens the control screen; otherwise opens the device screen.
 */
public final class ItemCastClickListener implements OnItemClickListener {
    public final Activity activity;

    public ItemCastClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The range checks come before ClickGuard.check(), so the guard is consulted only for a
        // real row; an empty list or a stale position just returns.
        if (adapter.getData().isEmpty() || position < 0 || position >= adapter.getData().size() || !ClickGuard.check()) {
            return;
        }
        AudioItem item = (AudioItem) adapter.getItem(position);
        CastManager castManager = CastManager.getInstance();
        // Short-circuits, so the connection is only checked when canCast() allows casting at all.
        if (BaseActivity.canCast() && castManager.isCurrentDeviceConnected()) {
            // Playback is flagged off before playMedia starts the new item, then "refresh_cast" is
            // posted on the default EventBus for any subscriber.
            castManager.setPlaying(false);
            castManager.playMedia(item, false, null);
            EventBus.getDefault().post("refresh_cast");
            activity.startActivity(new Intent(activity, VideoAudioControlActivity.class));
            return;
        }
        activity.startActivity(new Intent(activity, DeviceActivity.class));
    }
}
