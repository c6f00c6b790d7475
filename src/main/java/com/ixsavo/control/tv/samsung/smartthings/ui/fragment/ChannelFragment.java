/*
 * Shows the apps reported by the TV in a three-column grid. refreshChannelList runs when the view
 * is created, when the fragment is unhidden, and on each RefreshEvent delivered through EventBus
 * between onStart and onStop. With the TV link connected and the list empty, it hides the
 * empty-state group, installs an AppListCallback on TvConnectionManager, requests the app list and
 * posts a RefreshRunnable after 500 ms. Without the TV link it empties the adapter and shows an
 * empty-state message that depends on whether the legacy link is connected.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.fragment;

import legacy.LegacyRemoteManager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.adapter.AppAdapter;
import com.ixsavo.control.tv.samsung.smartthings.ui.diy.RlvItemDecoration;

import i.AppListCallback;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import p0.RefreshRunnable;

import analytics.Analytics;

import device.DisplayUtils;

import sa.RefreshEvent;

import appcallbacks.ChannelAppCallback;

import tv.TvConnectionManager;

public class ChannelFragment extends BaseFragment {
    /**
     * Set in onViewCreated. refreshChannelList uses these views without null checks, so it must
     * run only after the view exists.
     */
    public RecyclerView appList;
    public AppAdapter appAdapter;
    public TextView channelTipView;
    public Group noAppsGroup;

    /**
     * Refresh channel list
     */
    public final void refreshChannelList() {
        if (TvConnectionManager.isConnected()) {
            // Only an empty list triggers a request; a filled list is left as it is. A null
            // adapter makes a connected refresh do nothing.
            if (appAdapter != null && appAdapter.getItemCount() == 0) {
                noAppsGroup.setVisibility(View.GONE);
                TvConnectionManager manager = TvConnectionManager.getInstance();
                AppListCallback callback = new AppListCallback(this, 2);
                // The callback is set under the manager's lock before requestAppList, so the reply
                // has a receiver.
                synchronized (manager) {
                    // TvConnectionManager.appListCallback is a static field, so this fragment's
                    // callback replaces any other callback installed there.
                    TvConnectionManager.appListCallback = callback;
                }
                TvConnectionManager.getInstance().requestAppList();
                // Posting through the RecyclerView ties the delayed run to its message queue.
                appList.postDelayed(new RefreshRunnable(ChannelFragment.this, 9), 500L);
            }
        } else {
            if (appAdapter != null) {
                // Clears the adapter's own list in place instead of swapping in a new one;
                // notifyDataSetChanged then redraws the emptied grid.
                ArrayList apps = new ArrayList<>();
                ArrayList items = appAdapter.apps;
                items.clear();
                items.addAll(apps);
                appAdapter.notifyDataSetChanged();
            }

            // Connected through the legacy link gives the empty-channel text; otherwise the
            // disconnected text is shown.
            channelTipView.setText(getString(LegacyRemoteManager.getInstance().isConnected() ? R.string.your_channel_is_empty : R.string.your_device_is_disconnected));
            noAppsGroup.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_channel, container, false);
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isHidden() reflects the same state as the hidden argument; the refresh and the log run
        // only when the fragment becomes visible.
        if (!this.isHidden()) {
            refreshChannelList();
            Analytics.logEvent("channel_display");
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registered only while started. ThreadMode.MAIN on onRefreshEvent delivers events on the
        // main thread, so the views can be changed directly.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.appList = view.findViewById(R.id.rlv_apps);
        this.channelTipView = view.findViewById(R.id.tv_channel_tip);
        this.noAppsGroup = view.findViewById(R.id.group_no_apps);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 3);
        // Adds 10 dp of spacing in both directions, converted to pixels.
        RlvItemDecoration itemDecoration = new RlvItemDecoration(DisplayUtils.dpToPx(10.0F), DisplayUtils.dpToPx(10.0F));

        appList.addItemDecoration(itemDecoration);
        appAdapter = new AppAdapter();
        appList.setLayoutManager(gridLayoutManager);
        appList.setAdapter(appAdapter);

        // The click listener is set before the first refresh fills the list.
        appAdapter.listener = new ChannelAppCallback(this);
        // Covers the first display; onHiddenChanged handles later ones.
        refreshChannelList();
        Analytics.logEvent("channel_display");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        refreshChannelList();
    }
}
