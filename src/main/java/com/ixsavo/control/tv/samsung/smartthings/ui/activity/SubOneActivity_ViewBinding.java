/*
 * Connects SubOneActivity to its layout. It finds the close image and the price text and stores
 * them in the activity's fields. It routes clicks on the close, buy and continue views to the
 * activity's click method through debounced listeners. unbind reverses all of this and can run
 * only once.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.ui.diy.MarqueeTextView;

public class SubOneActivity_ViewBinding implements Unbinder {
  public SubOneActivity target;

  public View closeView;

  public View buyView;

  public View continueView;

  @UiThread
  public SubOneActivity_ViewBinding(final SubOneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field and method in
    // its message. A layout missing any of the four views therefore fails at bind time.
    view = Utils.findRequiredView(source, R.id.aiv_sub1_close, "field 'mClose' and method 'click'");
    target.mClose = Utils.castView(view, R.id.aiv_sub1_close, "field 'mClose'", AppCompatImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mYearIntro = Utils.findRequiredViewAsType(source, R.id.mtv_sub1_btn_intro, "field 'mYearIntro'", MarqueeTextView.class);
    view = Utils.findRequiredView(source, R.id.aiv_sub1_btn, "method 'click'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.atv_sub1_continue, "method 'click'");
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubOneActivity target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClose = null;
    target.mYearIntro = null;

    // Clearing the listeners stops the views from holding references to the activity after
    // unbinding.
    closeView.setOnClickListener(null);
    closeView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
