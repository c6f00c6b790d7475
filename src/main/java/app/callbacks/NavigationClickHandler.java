/*
 * One click listener serves several screens; type picks the action and the class that target is
 * cast to. Types 0 and 1 delegate to static methods on i9_2 and u7_2. Type 2 finishes
 * MusicListActivity, and type 3 starts DeviceActivity from PhotoListActivity. Any other type
 * starts an audio pick from MirrorCastFragment.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.remote.AudioAccessCallback;

import com.inmobi.media.i9_2;
import com.inmobi.media.u7_2;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.DeviceActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.MusicListActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.PhotoListActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.MirrorCastFragment;

import kotlin.jvm.internal.Intrinsics;

import app.picker.MediaPicker;
import media.MediaType;
import analytics.Analytics;

public final class NavigationClickHandler implements View.OnClickListener {
   public final int type;
   public final Object target;

   public NavigationClickHandler(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override // android.view.View$OnClickListener
   public final void onClick(View view) {
      switch (type) {
         case 0:
            i9_2.a((i9_2) target, view);
            return;
         case 1:
            u7_2.a((u7_2) target, view);
            return;
         case 2: {
            MusicListActivity activity = (MusicListActivity)target;
            // A null target is rejected with an exception before any action is taken.
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.finish();
            return;
         }
         case 3: {
            PhotoListActivity activity = (PhotoListActivity)target;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.startActivity(new Intent(activity, DeviceActivity.class));
            return;
         }
         default: {
            MirrorCastFragment fragment = (MirrorCastFragment) target;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // A fragment that is not attached is skipped, because requireActivity would throw.
            // Nothing is logged in that case.
            if (fragment.isAdded()) {
               Analytics.logEvent("cast_music");
               FragmentActivity activity = fragment.requireActivity();
               Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
               // The picker is limited to MediaType.AUDIO, and its result goes to an
               // AudioAccessCallback bound to this fragment.
               MediaPicker.pick(activity, MediaType.AUDIO, new AudioAccessCallback(fragment));
            }
         }
      }
   }
}
