/*
 * Click listener where actionId 0 forwards the activity and the clicked view to a static method.
 * Any other id treats the activity as the web screen: it resets the stream detector, moves the
 * WebView forward in history when one exists and logs "next".
 */
package ui.listener;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import app.sniff.StreamDetector;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebCreator;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.WebActivity;

import analytics.Analytics;

import kotlin.jvm.internal.Intrinsics;

public final class WebForwardClickListener implements View.OnClickListener {
    public final int actionId;
    public final Activity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.actionId) {
            case 0:
                com.applovin.impl.mediation.debugger.ui.testmode.a_2.a((com.applovin.impl.mediation.debugger.ui.testmode.a_2) activity, v);
                return;
            default:
                WebActivity webActivity = (WebActivity) activity;
                Intrinsics.checkNotNullParameter(webActivity, "this$0");
                // The reset and the "next" event happen even when no WebView is available, which
                // is the case when agentWeb or its WebCreator is null.
                StreamDetector.companion.getInstance().reset();
                AgentWeb agentWeb = webActivity.agentWeb;
                WebView webView = null;
                if (agentWeb != null) {
                    WebCreator webCreator = agentWeb.getWebCreator();
                    webView = webCreator == null ? null : webCreator.getWebView();
                }
                if (webView != null) {
                    webView.goForward();
                }
                Analytics.logEvent("next");
                return;
        }
    }

    public WebForwardClickListener(Activity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }
}
