/*
 * Sends debounced clicks on the bound view into Tab3Fragment.click, where the view's id selects
 * which remote key string goes out.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.fragment.remote;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ManualClickListener extends DebouncingOnClickListener {
  public final Tab3Fragment fragment;

  public ManualClickListener(Tab3Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View p0) {
    fragment.click(p0);
  }
}
