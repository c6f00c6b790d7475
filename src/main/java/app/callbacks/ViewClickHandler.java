/*
 * One click listener serves many screens; type picks the action and target is cast to that type's
 * class. Type 0 delegates to t4.a. Type 1 switches the IR remote to its settings page, and type 2
 * opens the music list search with the keyboard. Type 3 toggles play and pause through
 * CastManager, and type 4 finishes VideoListActivity. Type 5 sends the keyboard dialog's text
 * through TvConnectionManager or redirects. Type 6 hides the mini player and resets casting, and
 * any other type opens the YouTube web page from MirrorCastFragment.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;

import app.dialog.KeyboardDialog;
import app.remote3.CastManager;
import com.connectsdk.service.capability.MediaControl;
import com.inmobi.media.t4;
import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.databinding.ActivityIrRemoteBinding;
import com.ixsavo.control.tv.samsung.smartthings.databinding.ActivityMusicListBinding;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.BaseActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.IrRemoteActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.MusicListActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.SubOneActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.VideoAudioControlActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.VideoListActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.WebActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.diy.ControlBarView;
import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.BaseFragment;
import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.MirrorCastFragment;

import app.state.AppState;

import kotlin.jvm.internal.Intrinsics;

import util.ClickGuard;

import analytics.Analytics;

import v1.BaseDialog;


import tv.TvConnectionManager;

import com.google.gson.Gson;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public final class ViewClickHandler implements View.OnClickListener {
   public final int type;
   public final Object target;

   public ViewClickHandler(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override // android.view.View$OnClickListener
   public final void onClick(View view) {
      // This is fetched before the switch, but only types 3 and 6 use it: for play and pause, and
      // for reset.
      CastManager castManager = CastManager.getInstance();
      Object service = null;
      switch (type) {
         case 0:
            t4.a((t4) target, view);
            return;
         case 1: {
            IrRemoteActivity activity = (IrRemoteActivity) target;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // Page 1 is the settings page. When it is already current, the tap does nothing.
            if (activity.currentPage != 1) {
               activity.currentPage = 1;
               ActivityIrRemoteBinding binding1 = activity.binding;
               if (binding1 == null) {
                  // Each step re-reads binding and throws UninitializedPropertyAccessException if
                  // it was never assigned.
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               // The settings tab and its label are marked selected and bold. The first tab is
               // then deselected and given the regular font, so the two tabs swap their active
               // look.
               binding1.settingsTab.setSelected(true);
               ActivityIrRemoteBinding binding2 = activity.binding;
               if (binding2 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               binding2.settingsTabText.setSelected(true);
               ActivityIrRemoteBinding binding3 = activity.binding;
               if (binding3 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               Typeface boldFont = ResourcesCompat.getFont(activity, R.font.muli_bold);
               binding3.settingsTabText.setTypeface(boldFont);
               ActivityIrRemoteBinding binding4 = activity.binding;
               if (binding4 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               binding4.firstTab.setSelected(false);
               ActivityIrRemoteBinding binding5 = activity.binding;
               if (binding5 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               binding5.firstTabText.setSelected(false);
               ActivityIrRemoteBinding binding6 = activity.binding;
               if (binding6 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               Typeface regularFont = ResourcesCompat.getFont(activity, R.font.muli_regular);
               binding6.firstTabText.setTypeface(regularFont);
               ActivityIrRemoteBinding binding7 = activity.binding;
               if (binding7 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               // Moves to page 1 without animation (false), then sets the title to the settings
               // string.
               binding7.viewPager.setCurrentItem(1, false);
               ActivityIrRemoteBinding binding8 = activity.binding;
               if (binding8 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               String string = activity.getString(R.string.settings);
               binding8.titleText.setText(string);
            }
            return;
         }
         case 2: {
            MusicListActivity musicActivity = (MusicListActivity) target;
            Intrinsics.checkNotNullParameter(musicActivity, "this$0");
            ActivityMusicListBinding musicBinding = musicActivity.binding;
            // checkNotNull throws if the activity's binding is null, and each later re-read is
            // checked the same way.
            Intrinsics.checkNotNull(musicBinding);
            // The group is hidden and the search field and its label are shown.
            musicBinding.group.setVisibility(View.INVISIBLE);
            musicBinding = musicActivity.binding;
            Intrinsics.checkNotNull(musicBinding);
            musicBinding.editText.setVisibility(View.VISIBLE);
            musicBinding = musicActivity.binding;
            Intrinsics.checkNotNull(musicBinding);
            musicBinding.textView.setVisibility(View.VISIBLE);
            musicBinding = musicActivity.binding;
            Intrinsics.checkNotNull(musicBinding);
            musicBinding.editText.setText("");
            musicBinding = musicActivity.binding;
            Intrinsics.checkNotNull(musicBinding);
            EditText editText = musicBinding.editText;
            if (editText != null) {
               editText.requestFocus();
            }

            if (editText != null) {
               Context context = editText.getContext();
               if (context != null) {
                  // "input_method" is the Context.INPUT_METHOD_SERVICE name, and the cast below
                  // expects an InputMethodManager back.
                  service = context.getSystemService("input_method");
               }
            }

            if (service != null) {
               InputMethodManager manager = (InputMethodManager)service;
               // The keyboard is requested only while the input method manager reports itself
               // active.
               if (manager.isActive()) {
                  manager.showSoftInput(editText, 0);
                  CharSequence currentText = editText.getText();
                  int hasText;
                  // hasText is 1 only for non-null, non-empty text. The cursor then goes to the
                  // end: after 5 characters it sits at index 5.
                  if (currentText != null && currentText.length() > 0) {
                     hasText = 1;
                  } else {
                     hasText = 0;
                  }

                  if (hasText != 0) {
                     editText.setSelection(currentText.length());
                  }
               }
            }
            return;
         }
         case 3: {
            VideoAudioControlActivity activity2 = (VideoAudioControlActivity) target;
            Intrinsics.checkNotNullParameter(activity2, "this$0");
            // When ClickGuard.check() returns false, the click is ignored completely, including
            // the analytics event.
            if (ClickGuard.check()) {
               String s = "pause";
               // A selected button means playing. A selected tap logs "pause", calls
               // setPlaying(false) and sends pause. An unselected tap logs "play", calls
               // setPlaying(true) and sends play.
               if (!view.isSelected()) {
                  s = "play";
               }

               Analytics.logEvent(s);
               if (view.isSelected()) {
                  activity2.setPlaying(false);
               } else {
                  activity2.setPlaying(true);
               }

               if (!view.isSelected()) {
                  MediaControl mediaControl = castManager.getMediaControl();
                  // Without a MediaControl the play command is skipped, but the event and the
                  // activity state change still happen.
                  if (mediaControl != null) {
                     mediaControl.play(null);
                  }
               } else {
                  MediaControl mediaControl = castManager.getMediaControl();
                  if (mediaControl != null) {
                     mediaControl.pause(null);
                  }
               }
            }
            return;
         }
         case 4: {
            VideoListActivity activity3 = (VideoListActivity) target;
            Intrinsics.checkNotNullParameter(activity3, "this$0");
            activity3.finish();
            return;
         }
         case 5: {
            KeyboardDialog keyboard = (KeyboardDialog) target;
            AppCompatEditText editText = keyboard.editText;
            // A null Editable skips all of the following, including the subscription check.
            if (editText.getText() != null) {
               // Text is trimmed, so input that is only spaces becomes empty and is not sent.
               String text = editText.getText().toString().trim();
               // The dialog's callback must be a BaseFragment.KeyboardListener. getClass() throws
               // NullPointerException for a null owner.
               BaseFragment.KeyboardListener owner = (BaseFragment.KeyboardListener) keyboard.callback;
               owner.getClass();
               // Subscribed users send the text or may be sent to the device page. Others have the
               // dialog closed and go to SubOneActivity.
               boolean ready = BaseActivity.isSubscribed();
               BaseFragment fragment = owner.fragment;
               if (ready) {
                  fragment.getClass();
                  // The connection is checked again after refresh, so text is sent only while the
                  // socket is still connected; empty text sends nothing.
                  if (TvConnectionManager.isConnected()) {
                     TvConnectionManager.refresh();
                     if (TvConnectionManager.isConnected() && !text.isEmpty()) {
                        // 发送文本输入命令，内容为base64编码
                        HashMap commandMap = MapsKt.hashMapOf(TuplesKt.to("Cmd", Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)), TuplesKt.to("DataOfCmd", "base64"));
                        commandMap.put("TypeOfRemote", "SendInputString");
                        HashMap requestMap = new HashMap<>();
                        requestMap.put("method", "ms.remote.control");
                        requestMap.put("params", commandMap);
                        // The JSON takes the form
                        // {"method":"ms.remote.control","params":{"Cmd":...,"DataOfCmd":"base64","TypeOfRemote":"SendInputString"}}.
                        // Gson writes HashMap keys in iteration order, so key order may vary.
                        String json = new Gson().toJson(requestMap);
                        TvConnectionManager.client.send(json);
                     }
                  } else if (AppState.autoOpenDevicePage) {
                     // This runs only when there is no connection and AppState.autoOpenDevicePage is set;
                     // otherwise the typed text is dropped.
                     fragment.openDeviceActivity();
                  }
               } else {
                  // 未订阅：关闭键盘弹窗，并跳转到SubOneActivity
                  BaseDialog existing = KeyboardDialog.instance;
                  // The shared static dialog is dismissed and cleared before leaving, so it does
                  // not linger behind the new screen.
                  if (existing != null) {
                     existing.dismiss();
                     KeyboardDialog.instance = null;
                  }
                  Bundle bundle = new Bundle();
                  // The launched screen receives "keyboard" under the is_start_from key.
                  bundle.putString("is_start_from", "keyboard");
                  fragment.launchActivity(SubOneActivity.class, bundle);
               }
            }
            return;
         }
         case 6: {
            ControlBarView bar = (ControlBarView) target;
            Intrinsics.checkNotNullParameter(bar, "this$0");
            // The same ClickGuard gate applies here: when it returns false, nothing is hidden,
            // reset or logged.
            if (ClickGuard.check()) {
               // The mini player bar is hidden before the cast session is reset.
               bar.setVisibility(View.GONE);
               castManager.reset();
               // Logs the event with the value "stop".
               Analytics.logEvent("local_file_miniplayer_click", "stop");
            }
            return;
         }
         default: {
            MirrorCastFragment fragment = (MirrorCastFragment) target;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Only an attached fragment can supply requireContext and start an activity. Otherwise
            // the tap is ignored and nothing is logged.
            if (fragment.isAdded()) {
               Analytics.logEvent("cast_youtube");
               Intent intent = new Intent(fragment.requireContext(), WebActivity.class);
               // The page address is passed to WebActivity under the web_url extra.
               intent.putExtra("web_url", "https://m.youtube.com/");
               fragment.startActivity(intent);
            }
         }
      }
   }
}
