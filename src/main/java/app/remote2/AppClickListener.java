/*
 * Handles a tap on a TV app item. It logs the choice, and only when a TV is connected does it act.
 * Premium users get a launch request for the app sent to the TV, followed by a short vibration.
 * Other users are sent to SubOneActivity with is_start_from set to channel. Nothing happens
 * without a listener or a connection.
 */
package app.remote2;

import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import analytics.Analytics;

import appcallbacks.ChannelAppCallback;

import com.ixsavo.control.tv.samsung.smartthings.adapter.AppAdapter;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.BaseActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.SubOneActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.BaseFragment;

import java.util.HashMap;

import com.google.gson.Gson;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import tv.TvApp;
import tv.TvConnectionManager;

public final class AppClickListener implements View.OnClickListener {
    public final AppAdapter adapter;
    public final TvApp item;

    public AppClickListener(AppAdapter appAdapter, TvApp app) {
        this.adapter = appAdapter;
        this.item = app;
    }

    @Override
    public final void onClick(View view) {
        AppAdapter.AppAdapterListener listener = this.adapter.listener;
        if (listener != null) {
            // The adapter's listener must be a ChannelAppCallback; any other listener type makes
            // this cast throw.
            BaseFragment fragment = ((ChannelAppCallback) listener).fragment;
            TvApp app = this.item;
            Analytics.logEvent("channel_select", app.name);
            if (TvConnectionManager.isConnected()) {
                if (BaseActivity.isPremium()) {
                    TvConnectionManager.getInstance();
                    String appId = app.appId;
                    int appType = app.appType;
                    if (TvConnectionManager.isConnected() && appId != null) {
                        // Launch request sent to the TV over the remote channel
                        HashMap data = MapsKt.hashMapOf(TuplesKt.to("appId", appId), TuplesKt.to("action_type", appType == 4 ? "NATIVE_LAUNCH" : "DEEP_LINK"));
                        HashMap params = MapsKt.hashMapOf(TuplesKt.to("event", "ed.apps.launch"), TuplesKt.to("to", "host"));
                        params.put("data", data);
                        HashMap message = new HashMap<>();
                        message.put("method", "ms.channel.emit");
                        message.put("params", params);
                        // The message nests as method ms.channel.emit with params holding event,
                        // to: host and data with appId and action_type, and is serialized to JSON
                        // before sending.
                        String json = new Gson().toJson(message);
                        TvConnectionManager.client.send(json);
                    }
                    // The vibration runs even when appId was null and nothing was sent.
                    Vibrator vibrator = fragment.vibrator;
                    if (vibrator != null) {
                        vibrator.vibrate(80L);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("is_start_from", "channel");
                    fragment.launchActivity(SubOneActivity.class, bundle);
                }
            }
        }
    }
}
