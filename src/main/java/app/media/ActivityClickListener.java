/*
 * Handles clicks for mirroring, playback, web and cast screens through one View.OnClickListener
 * whose onClick switches on the stored kind and casts the stored target to the matching screen.
 * Kind 0 closes MirrorActivity, 1 seeks playback through CastManager, 2 resets stream detection
 * and reloads the web page, and any other kind opens MirrorActivity from MirrorCastFragment. Each
 * instance is bound to one button, and a target of the wrong type throws ClassCastException in
 * onClick.
 */
package app.media;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebCreator;
import com.ixsavo.control.tv.samsung.smartthings.databinding.ActivityVideoAudioControlBinding;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.MirrorActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.VideoAudioControlActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.WebActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.MirrorCastFragment;

import app.remote3.CastManager;
import app.sniff.StreamDetector;
import analytics.Analytics;
import util.ClickGuard;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; 0, 1 and 2 have cases and any other value takes default.
     */
    public final int kind;
    /**
     * Cast in each branch to the screen that branch needs.
     */
    public final Object target;

    public ActivityClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MirrorActivity mirrorActivity = (MirrorActivity) this.target;
                Intrinsics.checkNotNullParameter(mirrorActivity, "this$0");
                mirrorActivity.finish();
                return;
            case 1:
                VideoAudioControlActivity videoAudioControlActivity = (VideoAudioControlActivity) this.target;
                Intrinsics.checkNotNullParameter(videoAudioControlActivity, "this$0");
                // A false result from ClickGuard.check drops the click without seeking or logging.
                if (ClickGuard.check()) {
                    CastManager castManager = CastManager.getInstance();
                    ActivityVideoAudioControlBinding activityVideoAudioControlBinding = videoAudioControlActivity.binding;
                    Intrinsics.checkNotNull(activityVideoAudioControlBinding);
                    // Passes the progress control's current value with false; CastClickListener
                    // kind 2 makes the same call with true and logs "speed_up_10" instead.
                    castManager.seekRelative(activityVideoAudioControlBinding.progressControl.getProgress(), false);
                    Analytics.logEvent("slow_down_10");
                    return;
                }
                return;
            case 2:
                WebActivity webActivity = (WebActivity) this.target;
                Intrinsics.checkNotNullParameter(webActivity, "this$0");
                // The detector is reset before the reload so nothing it held from the page being
                // left is carried into the reloaded one.
                StreamDetector.companion.getInstance().reset();
                AgentWeb agentWeb = webActivity.agentWeb;
                // Each link from agentWeb through WebCreator to WebView may be null; if any is, no
                // reload happens but "refresh" is still logged.
                if (agentWeb != null) {
                    WebCreator webCreator = agentWeb.getWebCreator();
                    if (webCreator != null) {
                        WebView webView = webCreator.getWebView();
                        if (webView != null) {
                            webView.reload();
                        }
                    }
                }
                Analytics.logEvent("refresh");
                return;
            default:
                MirrorCastFragment mirrorCastFragment = (MirrorCastFragment) this.target;
                Intrinsics.checkNotNullParameter(mirrorCastFragment, "this$0");
                // requireContext throws when the fragment is detached, so the screen is opened and
                // logged only while it is added.
                if (mirrorCastFragment.isAdded()) {
                    mirrorCastFragment.startActivity(new Intent(mirrorCastFragment.requireContext(), MirrorActivity.class));
                    Analytics.logScreen("screen_mirroring");
                    return;
                }
                return;
        }
    }
}
