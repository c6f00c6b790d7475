/*
 * Calls Tab2Fragment.click with the clicked view once the debouncing base class lets the click
 * through; it is bound to tv_num_3.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.fragment.remote;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class Num3ClickListener extends DebouncingOnClickListener {
  public final Tab2Fragment fragment;

  public Num3ClickListener(Tab2Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View p0) {
    fragment.click(p0);
  }
}
