/*
 * Click listener whose actionId chooses among four activity actions, casting activity to the type
 * each one needs. Id 1 either continues out of the device screen when it was opened from the
 * splash screen, or clears the pending-connect flag and goes back. Id 2 calls
 * SubTwoActivity.selectLifetime, and any other id above 0 resets the stream detector and steps the
 * web page back.
 */
package ui.listener;

import analytics.Analytics;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import app.sniff.StreamDetector;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebCreator;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.DeviceActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.DeviceLeaveCallback;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.SubTwoActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.WebActivity;


import kotlin.jvm.internal.Intrinsics;

import app.state.AppState;

public final class ActivityClickListener implements View.OnClickListener {
    public final int actionId;
    public final Activity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.actionId) {
            case 0:
                com.applovin.impl.mediation.debugger.ui.testmode.a_2.c((com.applovin.impl.mediation.debugger.ui.testmode.a_2) activity, v);
                return;
            case 1:
                DeviceActivity deviceActivity = (DeviceActivity) activity;
                // Coming from splash, the tap is logged as "skip" and the screen continues with a
                // DeviceLeaveCallback built with true.
                if (deviceActivity.fromSplash) {
                    Analytics.logEvent("splash_connect_btn_click", "skip");
                    deviceActivity.continueWith(new DeviceLeaveCallback(deviceActivity, true));
                    return;
                } else {
                    // The shared flag is cleared before onBackPressed runs.
                    AppState.pendingConnect = false;
                    deviceActivity.onBackPressed();
                    return;
                }
            case 2:
                SubTwoActivity.selectLifetime((SubTwoActivity) activity);
                return;
            default:
                WebActivity webActivity = (WebActivity) activity;
                Intrinsics.checkNotNullParameter(webActivity, "this$0");
                // The detector is reset even when no WebView is available; the WebView is null
                // when agentWeb or its creator is missing, and then only the "previous" event is
                // logged.
                StreamDetector.companion.getInstance().reset();
                AgentWeb agentWeb = webActivity.agentWeb;
                WebView webView = null;
                if (agentWeb != null) {
                    WebCreator webCreator = agentWeb.getWebCreator();
                    webView = webCreator == null ? null : webCreator.getWebView();
                }
                if (webView != null) {
                    webView.goBack();
                }
                Analytics.logEvent("previous");
                return;
        }
    }

    public ActivityClickListener(Activity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }
}
