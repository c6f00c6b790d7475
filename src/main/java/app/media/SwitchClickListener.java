/*
 * Handles clicks for the remote tabs, device list, playback, keyboard dialog and photo casting
 * through one View.OnClickListener switched on the stored kind. Kind 0 switches the remote screen
 * to its first tab, 1 opens DeviceActivity, 2 plays the next cast item, 3 closes the keyboard
 * dialog and clears its shared instance, and any other kind opens the image picker. The target is
 * cast in each branch, so it must be the type that branch expects or onClick throws
 * ClassCastException.
 */
package app.media;

import android.content.Intent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.databinding.ActivityIrRemoteBinding;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.DeviceActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.IrRemoteActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.MusicListActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.VideoAudioControlActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.BaseFragment;
import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.MirrorCastFragment;

import v1.BaseDialog;
import app.dialog.KeyboardDialog;
import org.greenrobot.eventbus.EventBus;
import media.MediaType;
import model.AudioItem;
import app.picker.MediaPicker;
import app.remote.ImagePickCallback;
import app.remote3.CastManager;
import analytics.Analytics;
import util.ClickGuard;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Chooses the branch; 0 to 3 have cases and any other value takes default.
     */
    public final int kind;
    /**
     * Typed as View.OnCreateContextMenuListener, a type that activities, fragments and dialogs all
     * implement, so one field can hold each kind of host.
     */
    public final View.OnCreateContextMenuListener target;

    public SwitchClickListener(View.OnCreateContextMenuListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                IrRemoteActivity irRemoteActivity = (IrRemoteActivity) this.target;
                Intrinsics.checkNotNullParameter(irRemoteActivity, "this$0");
                int currentTab = irRemoteActivity.currentPage;
                // Runs only when another tab is showing; a click on the current first tab changes
                // nothing.
                if (currentTab != 0) {
                    // currentPage is set before the views change, so the recorded page is 0 even
                    // if a binding check below throws.
                    irRemoteActivity.currentPage = 0;
                    ActivityIrRemoteBinding activityIrRemoteBinding = irRemoteActivity.binding;
                    if (activityIrRemoteBinding == null) {
                        // This call throws, so the null assignment after it is never reached and
                        // each binding use below needs a non-null binding.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        activityIrRemoteBinding = null;
                    }
                    // The first tab and its text become selected in bold while the settings tab
                    // and its text are unselected in regular weight, so exactly one tab looks
                    // active.
                    activityIrRemoteBinding.firstTab.setSelected(true);
                    ActivityIrRemoteBinding activityIrRemoteBinding2 = irRemoteActivity.binding;
                    if (activityIrRemoteBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        activityIrRemoteBinding2 = null;
                    }
                    activityIrRemoteBinding2.firstTabText.setSelected(true);
                    ActivityIrRemoteBinding activityIrRemoteBinding3 = irRemoteActivity.binding;
                    if (activityIrRemoteBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        activityIrRemoteBinding3 = null;
                    }
                    activityIrRemoteBinding3.firstTabText.setTypeface(ResourcesCompat.getFont(irRemoteActivity, R.font.muli_bold));
                    ActivityIrRemoteBinding activityIrRemoteBinding4 = irRemoteActivity.binding;
                    if (activityIrRemoteBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        activityIrRemoteBinding4 = null;
                    }
                    activityIrRemoteBinding4.settingsTab.setSelected(false);
                    ActivityIrRemoteBinding activityIrRemoteBinding5 = irRemoteActivity.binding;
                    if (activityIrRemoteBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        activityIrRemoteBinding5 = null;
                    }
                    activityIrRemoteBinding5.settingsTabText.setSelected(false);
                    ActivityIrRemoteBinding activityIrRemoteBinding6 = irRemoteActivity.binding;
                    if (activityIrRemoteBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        activityIrRemoteBinding6 = null;
                    }
                    activityIrRemoteBinding6.settingsTabText.setTypeface(ResourcesCompat.getFont(irRemoteActivity, R.font.muli_regular));
                    ActivityIrRemoteBinding activityIrRemoteBinding7 = irRemoteActivity.binding;
                    if (activityIrRemoteBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        activityIrRemoteBinding7 = null;
                    }
                    // false moves the pager to page 0 without a scroll animation.
                    activityIrRemoteBinding7.viewPager.setCurrentItem(0, false);
                    ActivityIrRemoteBinding activityIrRemoteBinding8 = irRemoteActivity.binding;
                    if (activityIrRemoteBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        activityIrRemoteBinding8 = null;
                    }
                    String title = irRemoteActivity.getString(R.string.samsung_remote);
                    // The title is reset to the remote's string along with the page change.
                    activityIrRemoteBinding8.titleText.setText(title);
                    return;
                }
                return;
            case 1:
                MusicListActivity musicListActivity = (MusicListActivity) this.target;
                Intrinsics.checkNotNullParameter(musicListActivity, "this$0");
                // Opens DeviceActivity with no extras, unlike ActionClickListener kind 0, which
                // passes "is_start_from".
                musicListActivity.startActivity(new Intent(musicListActivity, DeviceActivity.class));
                return;
            case 2:
                VideoAudioControlActivity videoAudioControlActivity = (VideoAudioControlActivity) this.target;
                Intrinsics.checkNotNullParameter(videoAudioControlActivity, "this$0");
                // A false result from ClickGuard.check drops the click.
                if (ClickGuard.check()) {
                    // Without a media type nothing is played; VolumeDownClickListener kind 0 skips
                    // this check and the logging.
                    if (videoAudioControlActivity.getMediaType() == null) {
                        return;
                    }
                    AudioItem next = CastManager.getInstance().getNext();
                    if (next != null) {
                        CastManager.getInstance().playMedia(next, true, null);
                        // "refresh_cast" is posted only after playMedia has been started, and only
                        // when a next item exists.
                        EventBus.getDefault().post("refresh_cast");
                        Analytics.logEvent("next");
                        return;
                    }
                    return;
                }
                return;
            case 3:
                KeyboardDialog keyboardDialog = (KeyboardDialog) this.target;
                // The dialog this listener belongs to is dismissed first, then the shared static
                // instance.
                keyboardDialog.dismiss();
                ((BaseFragment.KeyboardListener) keyboardDialog.callback).getClass();
                BaseDialog activeDialog = KeyboardDialog.instance;
                if (activeDialog != null) {
                    activeDialog.dismiss();
                    // Clearing the static instance keeps a dismissed dialog from being dismissed
                    // again on a later click.
                    KeyboardDialog.instance = null;
                    return;
                }
                return;
            default:
                MirrorCastFragment mirrorCastFragment = (MirrorCastFragment) this.target;
                Intrinsics.checkNotNullParameter(mirrorCastFragment, "this$0");
                // requireActivity throws when detached, so the picker opens only while the
                // fragment is added.
                if (mirrorCastFragment.isAdded()) {
                    Analytics.logScreen("cast_photo");
                    FragmentActivity requireActivity = mirrorCastFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    // The image picker gets an ImagePickCallback holding the fragment, parallel to
                    // the video picker opened by CastClickListener.
                    MediaPicker.pick(requireActivity, MediaType.IMAGE, new ImagePickCallback(mirrorCastFragment));
                    return;
                }
                return;
        }
    }
}
