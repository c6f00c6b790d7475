/*
 * Runs actions for mirroring, media, ad and cast screens through one View.OnClickListener switched
 * on the stored kind, with the stored target cast to that branch's screen. Kind 0 stops
 * DisplayMonitor and opens the system cast settings for premium users or the subscription screen
 * otherwise; 1 closes the photo list; 2 seeks playback; 3 opens or installs the app an ad points
 * to; any other kind opens the video picker. The mirroring branch shares state with DisplayMonitor
 * and AppState.castSettingsOpened, and registers CastSuccessListener only after the settings
 * screen has opened.
 */
package app.media;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.hardware.display.DisplayManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixsavo.control.tv.samsung.smartthings.databinding.ActivityVideoAudioControlBinding;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.BaseActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.MirrorActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.PhotoListActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.SubOneActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.VideoAudioControlActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.ad.SmallAdView;
import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.MirrorCastFragment;

import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;
import media.MediaType;
import app.picker.MediaPicker;
import app.remote.VideoPickCallback;
import app.remote3.CastManager;
import app.remote3.DisplayMonitor;
import app.state.AppState;
import app.text.StoreLinks;
import app.util.Links;
import util.ClickGuard;
import kotlin.jvm.internal.Intrinsics;

public final class CastClickListener implements View.OnClickListener {
    /**
     * Chooses the branch; 0 to 3 have cases and every other value takes default.
     */
    public final int kind;
    /**
     * Cast to the screen or view that the chosen branch works on.
     */
    public final Object target;

    public CastClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0:
                final MirrorActivity mirrorActivity = (MirrorActivity) this.target;
                Intrinsics.checkNotNullParameter(mirrorActivity, "this$0");
                // Stop any earlier display monitoring before starting a new one
                DisplayMonitor.INSTANCE.getClass();
                // Teardown runs only when DisplayMonitor has an app context; it drops the callback
                // and display ids, unregisters the listener and clears the manager, in that order.
                if (DisplayMonitor.INSTANCE.getAppContext() != null) {
                    DisplayMonitor.INSTANCE.setCallback(null);
                    DisplayMonitor.INSTANCE.getDisplayIds().clear();
                    DisplayManager displayManager = DisplayMonitor.INSTANCE.getDisplayManager();
                    if (displayManager != null) {
                        // Unregistering the listener before nulling the manager stops stale
                        // display events reaching the old callback.
                        displayManager.unregisterDisplayListener(DisplayMonitor.DisplayEventListener.INSTANCE);
                    }
                    DisplayMonitor.INSTANCE.setDisplayManager(null);
                }
                // Premium users go to the system cast settings and the event is tagged "system";
                // others are tagged "none" and sent to SubOneActivity.
                if (BaseActivity.isPremium()) {
                    try {
                        Intent intent = new Intent("android.settings.CAST_SETTINGS");
                        // NEW_TASK with CLEAR_TOP starts the settings screen in its own task and
                        // clears any activities above it there.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mirrorActivity.startActivity(intent);
                        // AppState.castSettingsOpened records whether the settings screen opened. On an
                        // exception it is set to false and no success callback is registered.
                        AppState.castSettingsOpened = true;
                        DisplayMonitor.INSTANCE.registerCallback(new CastSuccessListener());
                    } catch (Exception e) {
                        AppState.castSettingsOpened = false;
                        e.getMessage();
                    }
                    // Logged after the try block, so it is recorded whether or not the settings
                    // screen opened.
                    Analytics.logEvent("screen_mirror_click_start", "system");
                    return;
                }
                Analytics.logEvent("screen_mirror_click_start", "none");
                mirrorActivity.startActivity(new Intent(mirrorActivity, SubOneActivity.class));
                return;
            case 1:
                PhotoListActivity photoListActivity = (PhotoListActivity) this.target;
                Intrinsics.checkNotNullParameter(photoListActivity, "this$0");
                photoListActivity.finish();
                return;
            case 2:
                VideoAudioControlActivity videoAudioControlActivity = (VideoAudioControlActivity) this.target;
                Intrinsics.checkNotNullParameter(videoAudioControlActivity, "this$0");
                // A false result from ClickGuard.check drops the click.
                if (ClickGuard.check()) {
                    CastManager castManager = CastManager.getInstance();
                    ActivityVideoAudioControlBinding activityVideoAudioControlBinding = videoAudioControlActivity.binding;
                    Intrinsics.checkNotNull(activityVideoAudioControlBinding);
                    // true here, where ActivityClickListener kind 1 passes false with the same
                    // progress value.
                    castManager.seekRelative(activityVideoAudioControlBinding.progressControl.getProgress(), true);
                    Analytics.logEvent("speed_up_10");
                    return;
                }
                return;
            case 3:
                final SmallAdView smallAdView = (SmallAdView) this.target;
                // The view's context must be an Activity or this cast throws ClassCastException.
                Activity activity = (Activity) smallAdView.getContext();
                String packageName = smallAdView.packageName;
                String utm = smallAdView.utm;
                List<PackageInfo> installedPackages = activity.getPackageManager().getInstalledPackages(0);
                ArrayList arrayList = new ArrayList();
                // A null package list leaves arrayList empty, so contains is false and the store
                // path is taken.
                if (installedPackages != null) {
                    for (int index = 0; index < installedPackages.size(); index++) {
                        arrayList.add(installedPackages.get(index).packageName);
                    }
                }
                // contains compares with equals, so a null packageName only matches if a null was
                // collected.
                boolean contains = arrayList.contains(packageName);
                // Stays true unless the app is installed and its launch intent starts without
                // throwing.
                boolean needsStore = true;
                if (contains) {
                    // getLaunchIntentForPackage can return null for an installed app with no
                    // launcher entry; startActivity then throws, the exception is caught and the
                    // store is opened instead.
                    Intent launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage(packageName);
                    try {
                        activity.startActivity(launchIntentForPackage);
                        needsStore = false;
                    } catch (Exception ignored) {
                    }
                }
                if (needsStore) {
                    // Fall back to the store listing, tagged with a referrer
                    StringBuilder url = StoreLinks.startUrl(packageName, "&referrer=utm_source%3D");
                    url.append(activity.getPackageName());
                    url.append("%26utm_campaign%3D");
                    url.append(utm);
                    Links.openUrl(activity, url.toString());
                    return;
                }
                return;
            default:
                MirrorCastFragment mirrorCastFragment = (MirrorCastFragment) this.target;
                Intrinsics.checkNotNullParameter(mirrorCastFragment, "this$0");
                // requireActivity throws when detached, so the picker opens only while the
                // fragment is added.
                if (mirrorCastFragment.isAdded()) {
                    Analytics.logScreen("cast_video");
                    FragmentActivity requireActivity = mirrorCastFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    // VideoPickCallback gets the fragment so the picked video can be handled on
                    // that screen.
                    MediaPicker.pick(requireActivity, MediaType.VIDEO, new VideoPickCallback(mirrorCastFragment));
                    return;
                }
                return;
        }
    }
}
