/*
 * One click listener shared by several screens: actionId picks the action and target is cast to
 * the type that action expects, so a mismatched pair throws ClassCastException on click. Several
 * actions run only when ClickGuard.check() returns true. The photo and audio-video actions also
 * change the CastManager singleton, and the web action picks between casting and opening
 * SubOneActivity. Any id outside 0 to 5 dismisses a WebRouterModeDialog.
 */
package ui.listener;

import android.content.Intent;
import android.view.View;

import app.dialog.WebRouterModeDialog;

import app.remote3.CastManager;

import com.ixsavo.control.tv.samsung.smartthings.databinding.ActivityVideoAudioControlBinding;
import com.ixsavo.control.tv.samsung.smartthings.databinding.ActivityWebBinding;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.BaseActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.DeviceActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.PhotoControlActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.SubOneActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.SubTwoActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.VideoAudioControlActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.WebActivity;

import device.PrefsUtils;

import analytics.Analytics;

import kotlin.jvm.internal.Intrinsics;

import util.ClickGuard;

import model.VideoFormat;

import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        CastManager castManager = CastManager.getInstance();
        switch (this.actionId) {
            case 0:
                // Action 0 only forwards the target and the clicked view to a static method.
                com.applovin.impl.mediation.debugger.ui.testmode.a_2.b((com.applovin.impl.mediation.debugger.ui.testmode.a_2) target, v);
                return;
            case 1:
                ((DeviceActivity) target).onBackPressed();
                return;
            case 2:
                PhotoControlActivity activity = (PhotoControlActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Stops playback, resets the cast manager and closes the screen, in that order,
                // and only when the guard lets the click through.
                if (ClickGuard.check()) {
                    castManager.setPlaying(false);
                    castManager.reset();
                    activity.finish();
                    return;
                }
                return;
            case 3:
                SubTwoActivity.selectQuarterly((SubTwoActivity) target);
                return;
            case 4:
                VideoAudioControlActivity videoAudioControlActivity = (VideoAudioControlActivity) target;
                Intrinsics.checkNotNullParameter(videoAudioControlActivity, "this$0");
                if (ClickGuard.check()) {
                    // The button's new state and the other three settings are opposites: an
                    // unselected button becomes selected, which deselects txControlOrder, saves
                    // order_mode as false and turns sequential play off.
                    v.setSelected(!v.isSelected());
                    ActivityVideoAudioControlBinding activityVideoAudioControlBinding = videoAudioControlActivity.binding;
                    Intrinsics.checkNotNull(activityVideoAudioControlBinding);
                    activityVideoAudioControlBinding.txControlOrder.setSelected(!v.isSelected());
                    PrefsUtils.putBooleanPref(videoAudioControlActivity, "order_mode", !v.isSelected());
                    castManager.setSequential(!v.isSelected());
                    Analytics.logEvent("random");
                    return;
                }
                return;
            case 5:
                WebActivity webActivity = (WebActivity) target;
                Intrinsics.checkNotNullParameter(webActivity, "this$0");
                if (ClickGuard.check()) {
                    // The "cast" event is logged before the premium check, so non-premium taps are
                    // counted too.
                    Analytics.logEvent("cast");
                    if (BaseActivity.isPremium()) {
                        ArrayList<VideoFormat> formats = webActivity.detectedFormats;
                        // With no detected formats the cast icon is dimmed to 0.3 alpha and
                        // nothing is cast; otherwise the first format found is cast.
                        if (formats.isEmpty()) {
                            ActivityWebBinding activityWebBinding = webActivity.binding;
                            Intrinsics.checkNotNull(activityWebBinding);
                            activityWebBinding.imgWebCast.setAlpha(0.3f);
                            return;
                        }
                        VideoFormat videoFormat = formats.get(0);
                        Intrinsics.checkNotNullExpressionValue(videoFormat, "get(...)");
                        webActivity.startCast(videoFormat, false);
                        return;
                    }
                    // Non-premium users are sent to SubOneActivity instead.
                    webActivity.startActivity(new Intent(webActivity, (Class<?>) SubOneActivity.class));
                    return;
                }
                return;
            default:
                // Every actionId not matched above lands here, so target must be a
                // WebRouterModeDialog.
                WebRouterModeDialog dialog = (WebRouterModeDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
        }
    }

    public ActionClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }
}
