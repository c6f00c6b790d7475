/*
 * Binds twelve views, found by id under the source view, to the target's click method, which
 * receives the tapped view. The constructor must run first. unbind removes every listener and
 * drops each view, and it clears target before doing so, which means a second unbind throws.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.fragment.remote;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixsavo.control.tv.samsung.smartthings.R;

/**
 * Wires the twelve buttons of Tab4Fragment to its click method and clears them on unbind.
 */
public class Tab4Fragment_ViewBinding implements Unbinder {
  /**
   * views gets one slot per entry here, and both loops rely on the two arrays having the same
   * length.
   */
  private static final int[] IDS = {R.id.aiv_tools, R.id.aiv_ch_list, R.id.aiv_info, R.id.aiv_source, R.id.tv_sleep,
      R.id.tv_search, R.id.tv_p_size, R.id.tv_guide, R.id.tv_a, R.id.tv_b, R.id.tv_c, R.id.tv_d};

  public Tab4Fragment target;

  public final View[] views = new View[IDS.length];

  @UiThread
  public Tab4Fragment_ViewBinding(final Tab4Fragment target, View source) {
    this.target = target;
    for (int i = 0; i < IDS.length; i++) {
      // Every id must be present in the source layout; the text passed here names the method that
      // needs the view.
      views[i] = Utils.findRequiredView(source, IDS[i], "method 'click'");
      // DebouncingOnClickListener filters clicks that come too close together and then hands the
      // clicked view to doClick.
      views[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    for (int i = 0; i < views.length; i++) {
      views[i].setOnClickListener(null);
      views[i] = null;
    }
  }
}
