/*
 * Self-reposting runnable that fills the channel fragment's app adapter from TvConnectionManager's
 * app-list callback.
 */
package p0;

import android.view.View;

import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.ChannelFragment;

import i.AppListCallback;
import java.util.List;
import tv.TvApp;
import tv.TvConnectionManager;

/**
 * Puts the TV's app list on the channel page once the link has it; until then it looks again
 * every 500 ms while the TV stays connected. An empty list shows the empty-channel tip.
 */
public final class RefreshRunnable implements Runnable {
    public final ChannelFragment fragment;
    public final int kind;

    public RefreshRunnable(ChannelFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A detached fragment or a destroyed view ends the polling chain, since nothing reposts.
        if (!fragment.isAdded() || fragment.getView() == null) return;
        AppListCallback callback = TvConnectionManager.appListCallback;
        List<TvApp> apps = callback == null ? null : callback.apps;
        if (apps == null) {
            // It reposts through the list view every 500 ms, but only while the TV is connected.
            // After a disconnect, polling stops with no message.
            if (TvConnectionManager.isConnected()) fragment.appList.postDelayed(this, 500L);
            return;
        }
        // The adapter gets a copy of the apps, not the callback's own list.
        fragment.appAdapter.apps.clear();
        fragment.appAdapter.apps.addAll(apps);
        fragment.appAdapter.notifyDataSetChanged();
        // An empty list sets the tip text and shows the no-apps group.
        if (apps.isEmpty()) {
            fragment.channelTipView.setText(R.string.your_channel_is_empty);
            fragment.noAppsGroup.setVisibility(View.VISIBLE);
        }
    }
}
