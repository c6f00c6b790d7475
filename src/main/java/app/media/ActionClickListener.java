/*
 * Routes clicks from several screens through one View.OnClickListener: the constructor stores a
 * target and an integer kind, and onClick switches on kind, casts target to the class that branch
 * expects and runs that screen's action. One instance serves one button, so the kind and the
 * target's type must match or the cast throws ClassCastException. Branches 0 to 5 open the device
 * list, leave music search mode, show the routing dialog, open the web page or the subscription
 * screen; any other kind passes target and the clicked view to com.vungle.ads.d_2.d.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ixsavo.control.tv.samsung.smartthings.databinding.ActivityMusicListBinding;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.BaseActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.DeviceActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.IrRemoteActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.MusicListActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.SubOneActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.VideoAudioControlActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.VideoListActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.WebActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.BaseFragment;
import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.MirrorCastFragment;
import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.RemoteFragment;

import kotlinx.coroutines.Job;
import analytics.Analytics;
import app.dialog.WebRouterModeDialog;
import util.ClickGuard;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; 0 to 5 have their own cases and every other value
     * falls to default.
     */
    public final int kind;
    /**
     * Held as Object so one listener class can serve activities, fragments and other hosts; each
     * branch casts it to its own type.
     */
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Context context;
        Object systemService;
        // For example new ActionClickListener(videoListActivity, 3) takes case 3 and opens
        // DeviceActivity; passing kind 3 with a MusicListActivity would fail at the cast.
        switch (this.kind) {
            case 0:
                IrRemoteActivity irRemoteActivity = (IrRemoteActivity) this.target;
                // Throws at once if the listener was built with a null target, before any screen
                // is touched.
                Intrinsics.checkNotNullParameter(irRemoteActivity, "this$0");
                Bundle deviceExtras = new Bundle();
                // The static IrRemoteActivity.startFrom value is forwarded under "is_start_from"
                // in the bundle given to DeviceActivity.
                deviceExtras.putString("is_start_from", IrRemoteActivity.startFrom);
                irRemoteActivity.startActivityWithBundle(DeviceActivity.class, deviceExtras, false);
                return;
            case 1:
                MusicListActivity musicListActivity = (MusicListActivity) this.target;
                Intrinsics.checkNotNullParameter(musicListActivity, "this$0");
                ActivityMusicListBinding activityMusicListBinding = musicListActivity.binding;
                // binding is read and null-checked again before each use, so a binding cleared
                // before the click makes this branch throw here.
                Intrinsics.checkNotNull(activityMusicListBinding);
                // Hiding the edit field and text view and showing the group switches the list
                // screen out of its search layout.
                activityMusicListBinding.editText.setVisibility(View.GONE);
                ActivityMusicListBinding activityMusicListBinding2 = musicListActivity.binding;
                Intrinsics.checkNotNull(activityMusicListBinding2);
                activityMusicListBinding2.textView.setVisibility(View.GONE);
                ActivityMusicListBinding activityMusicListBinding3 = musicListActivity.binding;
                Intrinsics.checkNotNull(activityMusicListBinding3);
                activityMusicListBinding3.group.setVisibility(View.VISIBLE);
                ActivityMusicListBinding activityMusicListBinding4 = musicListActivity.binding;
                Intrinsics.checkNotNull(activityMusicListBinding4);
                View editView = activityMusicListBinding4.editText;
                // clearFocus runs before the keyboard is hidden so the field no longer holds input
                // focus afterwards.
                if (editView != null) {
                    editView.clearFocus();
                }
                // Hide the soft keyboard when leaving the search field
                systemService = (editView == null || (context = editView.getContext()) == null) ? null : context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The service is null when editView or its context is null;
                // hideSoftInputFromWindow is only called when the manager reports itself active.
                if (systemService != null && ((InputMethodManager) systemService).isActive()) {
                    ((InputMethodManager) systemService).hideSoftInputFromWindow(editView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Cancels any search still running so it cannot finish after the full list is
                // requested below.
                Job searchJob = musicListActivity.searchJob;
                if (searchJob != null) {
                    searchJob.cancel(null);
                }
                // lifecycleScope ties the load to the activity, so the coroutine is cancelled when
                // the activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(musicListActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> MusicListLoadCoroutineKt.loadMusicList(musicListActivity, continuation));
                return;
            case 2:
                VideoAudioControlActivity videoAudioControlActivity = (VideoAudioControlActivity) this.target;
                Intrinsics.checkNotNullParameter(videoAudioControlActivity, "this$0");
                // A false result from ClickGuard.check drops the click and no dialog is shown.
                if (ClickGuard.check()) {
                    // Any dialog kept from an earlier click is dismissed first, so routeDialog
                    // only ever refers to the one on screen.
                    WebRouterModeDialog webRouterModeDialog = videoAudioControlActivity.routeDialog;
                    if (webRouterModeDialog != null) {
                        webRouterModeDialog.dismiss();
                    }
                    // RouterModeListener.INSTANCE is one shared callback, the same object for
                    // every dialog made here.
                    WebRouterModeDialog webRouterModeDialog2 = new WebRouterModeDialog(videoAudioControlActivity, RouterModeListener.INSTANCE);
                    videoAudioControlActivity.routeDialog = webRouterModeDialog2;
                    webRouterModeDialog2.show();
                    return;
                }
                return;
            case 3:
                VideoListActivity videoListActivity = (VideoListActivity) this.target;
                Intrinsics.checkNotNullParameter(videoListActivity, "this$0");
                videoListActivity.startActivity(new Intent(videoListActivity, DeviceActivity.class));
                return;
            case 4:
                MirrorCastFragment mirrorCastFragment = (MirrorCastFragment) this.target;
                Intrinsics.checkNotNullParameter(mirrorCastFragment, "this$0");
                // requireContext throws when the fragment is not attached, so a click arriving
                // after detachment is ignored rather than crashing.
                if (mirrorCastFragment.isAdded()) {
                    Analytics.logScreen("cast_google");
                    Intent intent = new Intent(mirrorCastFragment.requireContext(), WebActivity.class);
                    // The web activity gets a fixed address under the "web_url" extra.
                    intent.putExtra("web_url", "https://www.google.com/");
                    mirrorCastFragment.startActivity(intent);
                    return;
                }
                return;
            case 5:
                // Unlike the other branches there is no named null check; getClass() on a null
                // target throws NullPointerException instead.
                BaseFragment remoteFragment = (RemoteFragment) this.target;
                remoteFragment.getClass();
                // The click is logged before the premium check, so premium users are counted too.
                Analytics.logEvent("remote_btn_click", "touchpad");
                // Only non-premium users are sent to SubOneActivity, tagged "touchpad" under
                // "is_start_from"; for premium users this branch does nothing more.
                if (!BaseActivity.isPremium()) {
                    Bundle subscriptionExtras = new Bundle();
                    subscriptionExtras.putString("is_start_from", "touchpad");
                    remoteFragment.launchActivity(SubOneActivity.class, subscriptionExtras);
                    return;
                }
                return;
            default:
                // Every kind above 5 lands here, and target must then be of the type this call
                // takes.
                com.vungle.ads.d_2.d((com.vungle.ads.d_2) this.target, view);
                return;
        }
    }
}
