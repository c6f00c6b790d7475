package com.ixsavo.control.tv.samsung.smartthings.ui.fragment.remote;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls Tab2Fragment.click with the clicked view once the debouncing base class lets the click
 * through; it is bound to tv_num_ttx.
 */
public final class TtxClickListener extends DebouncingOnClickListener {
  public final Tab2Fragment fragment;

  public TtxClickListener(Tab2Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View p0) {
    fragment.click(p0);
  }
}
