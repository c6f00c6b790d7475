/*
 * Binds Tab1Fragment's layout. It assigns the six view fields the touch listeners need and gives
 * four buttons their own debouncing listeners, which all call target.click. unbind reverses both
 * parts and refuses to run twice.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.fragment.remote;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsavo.control.tv.samsung.smartthings.R;

public class Tab1Fragment_ViewBinding implements Unbinder {
  public Tab1Fragment target;

  public View muteView;

  public View backView;

  public View keyboardView;

  public View homeView;

  @UiThread
  public Tab1Fragment_ViewBinding(final Tab1Fragment target, View source) {
    this.target = target;

    View view;
    // The background views are plain View lookups, while the arrows are cast to ImageView.
    // findRequiredViewAsType throws if a view is missing or has a different type.
    target.mVolBg = Utils.findRequiredView(source, R.id.v_vol_bg, "field 'mVolBg'");
    target.mVolUp = Utils.findRequiredViewAsType(source, R.id.iv_vol_up, "field 'mVolUp'", ImageView.class);
    target.mVolDown = Utils.findRequiredViewAsType(source, R.id.iv_vol_down, "field 'mVolDown'", ImageView.class);
    target.mChBg = Utils.findRequiredView(source, R.id.v_ch_bg, "field 'mChBg'");
    target.mChUp = Utils.findRequiredViewAsType(source, R.id.iv_ch_up, "field 'mChUp'", ImageView.class);
    target.mChDown = Utils.findRequiredViewAsType(source, R.id.iv_ch_down, "field 'mChDown'", ImageView.class);
    // The listener views are kept in fields, so unbind can detach their listeners later.
    view = Utils.findRequiredView(source, R.id.iv_mute, "method 'click'");
    muteView = view;
    view.setOnClickListener(new Tab1MuteClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    backView = view;
    view.setOnClickListener(new Tab1BackClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_keyboard, "method 'click'");
    keyboardView = view;
    view.setOnClickListener(new Tab1KeyboardClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_home, "method 'click'");
    homeView = view;
    view.setOnClickListener(new Tab1HomeClickListener(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    Tab1Fragment target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed views. The touch
    // listeners set in onViewCreated are not cleared here.
    target.mVolBg = null;
    target.mVolUp = null;
    target.mVolDown = null;
    target.mChBg = null;
    target.mChUp = null;
    target.mChDown = null;

    // Detaching the listeners removes their references to the fragment from views that may outlive
    // it.
    muteView.setOnClickListener(null);
    muteView = null;
    backView.setOnClickListener(null);
    backView = null;
    keyboardView.setOnClickListener(null);
    keyboardView = null;
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
