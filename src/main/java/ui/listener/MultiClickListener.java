/*
 * Click listener whose actionId chooses among four actions, with target cast to the type each one
 * needs: a device screen, the web screen or a control bar view. Id 1 leads to the infrared remote
 * or back, and id 2 clears the web history and reloads the web activity's start URL. Any other id
 * above 0 opens a photo or an audio-video control screen for the media currently cast. Target is
 * typed as KeyEvent.Callback, which activities and views both implement.
 */
package ui.listener;

import analytics.Analytics;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import app.remote3.CastManager;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebCreator;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.DeviceActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.IrRemoteActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.PhotoControlActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.VideoAudioControlActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.WebActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.diy.ControlBarView;

import device.PrefsUtils;


import model.AudioItem;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import util.ClickGuard;

public final class MultiClickListener implements View.OnClickListener {
    public final int actionId;
    public final KeyEvent.Callback target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.actionId) {
            case 0:
                com.applovin.impl.mediation.debugger.ui.testmode.a_2.d((com.applovin.impl.mediation.debugger.ui.testmode.a_2) target, v);
                return;
            case 1:
                DeviceActivity deviceActivity = (DeviceActivity) target;
                // Throws on a null target before the event is logged.
                deviceActivity.getClass();
                Analytics.logEvent("splash_connect_btn_click", "ir_mode");
                // When the screen came from the IR remote it just goes back; otherwise it records
                // the IR remote as last used and opens IrRemoteActivity tagged as started from
                // "searchPage".
                if (deviceActivity.fromIrRemote) {
                    deviceActivity.onBackPressed();
                    return;
                } else {
                    PrefsUtils.putBooleanPref(deviceActivity, "last_use_remote_is_ir", true);
                    Bundle bundle = new Bundle();
                    bundle.putString("is_start_from", "searchPage");
                    deviceActivity.startActivityWithBundle(IrRemoteActivity.class, bundle, true);
                    return;
                }
            case 2:
                WebActivity activity = (WebActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AgentWeb agentWeb = activity.agentWeb;
                WebView webView = null;
                if (agentWeb != null) {
                    WebCreator webCreator = agentWeb.getWebCreator();
                    webView = webCreator == null ? null : webCreator.getWebView();
                }
                if (webView != null) {
                    // History is cleared before the reload.
                    webView.clearHistory();
                }
                // The WebView is looked up again; each lookup yields null when agentWeb or its
                // WebCreator is missing, and that step is then skipped.
                AgentWeb agentWeb2 = activity.agentWeb;
                WebView webView2 = null;
                if (agentWeb2 != null) {
                    WebCreator webCreator2 = agentWeb2.getWebCreator();
                    webView2 = webCreator2 == null ? null : webCreator2.getWebView();
                }
                if (webView2 != null) {
                    String url = activity.webUrl;
                    if (url == null) {
                        // A null webUrl loads the empty string.
                        url = "";
                    }
                    webView2.loadUrl(url);
                }
                Analytics.logEvent("home");
                return;
            default:
                ControlBarView bar = (ControlBarView) target;
                Intrinsics.checkNotNullParameter(bar, "this$0");
                if (ClickGuard.check()) {
                    AudioItem audioItem = CastManager.getInstance().getCurrentMedia();
                    // Nothing opens when no media is current.
                    if (audioItem == null) {
                        return;
                    }
                    // The media type is matched by prefix ignoring case, so "IMAGE/png" opens the
                    // photo screen and any other type, such as "video/mp4", the audio-video
                    // screen.
                    if (StringsKt.startsWith(audioItem.mediaType, "image", true)) {
                        bar.getContext().startActivity(new Intent(bar.getContext(), (Class<?>) PhotoControlActivity.class));
                        return;
                    } else {
                        bar.getContext().startActivity(new Intent(bar.getContext(), (Class<?>) VideoAudioControlActivity.class));
                        return;
                    }
                }
                return;
        }
    }

    public MultiClickListener(KeyEvent.Callback target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }
}
