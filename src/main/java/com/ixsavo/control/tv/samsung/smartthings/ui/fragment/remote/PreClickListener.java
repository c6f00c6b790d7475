/*
 * Forwards debounced clicks to Tab2Fragment.click with the view unchanged;
 * Tab2Fragment_ViewBinding binds this listener to the tv_num_pre view.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.fragment.remote;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PreClickListener extends DebouncingOnClickListener {
  public final Tab2Fragment fragment;

  public PreClickListener(Tab2Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View p0) {
    fragment.click(p0);
  }
}
