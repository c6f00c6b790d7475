/*
 * Binds the views of a SubTwoActivity layout to the activity's fields in the ButterKnife Unbinder
 * style, and routes three taps to its click method. The constructor runs once per inflated source
 * view. unbind reverses it by nulling every field it set and removing the listeners, and it may be
 * called only once.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.ui.diy.MarqueeTextView;

public class SubTwoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here to detect a second call.
   */
  public SubTwoActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners. The buy and
   * restore views have no field on the target.
   */
  public View closeView;

  public View buyView;

  public View restoreView;

  @UiThread
  public SubTwoActivity_ViewBinding(final SubTwoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is not in
    // source, so a layout missing any of these ids fails during binding rather than later.
    view = Utils.findRequiredView(source, R.id.aiv_sub2_close, "field 'mClose' and method 'click'");
    // castView also checks the type, so binding fails if this view is not an AppCompatImageView.
    target.mClose = Utils.castView(view, R.id.aiv_sub2_close, "field 'mClose'", AppCompatImageView.class);
    closeView = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners. After a tap it
    // drops further taps until the next main-thread pass, so a quick double tap, or tapping two of
    // these buttons together, calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons call the same click, which has to tell them apart by the view passed
        // in.
        target.click(p0);
      }
    });
    // These are type-checked lookups. The three line views below are plain Views with no type
    // check.
    target.mClQuarterly = Utils.findRequiredViewAsType(source, R.id.cl_sub2_quarterly, "field 'mClQuarterly'", ConstraintLayout.class);
    target.mQuarterIntro = Utils.findRequiredViewAsType(source, R.id.atv_sub2_q_intro, "field 'mQuarterIntro'", AppCompatTextView.class);
    target.mQuarterlyPrice = Utils.findRequiredViewAsType(source, R.id.mtv_sub2_q_price, "field 'mQuarterlyPrice'", MarqueeTextView.class);
    target.mQuarterDay = Utils.findRequiredViewAsType(source, R.id.atv_sub2_q_day, "field 'mQuarterDay'", AppCompatTextView.class);
    target.mClYearly = Utils.findRequiredViewAsType(source, R.id.cl_sub2_yearly, "field 'mClYearly'", ConstraintLayout.class);
    target.mYearlyPrice = Utils.findRequiredViewAsType(source, R.id.mtv_sub2_y_price, "field 'mYearlyPrice'", MarqueeTextView.class);
    target.mYearlyDay = Utils.findRequiredViewAsType(source, R.id.atv_sub2_y_day, "field 'mYearlyDay'", AppCompatTextView.class);
    target.mClLifetime = Utils.findRequiredViewAsType(source, R.id.cl_sub2_lifetime, "field 'mClLifetime'", ConstraintLayout.class);
    target.mLifetimeIntro = Utils.findRequiredViewAsType(source, R.id.atv_sub2_l_intro, "field 'mLifetimeIntro'", AppCompatTextView.class);
    target.mLifetimePrice = Utils.findRequiredViewAsType(source, R.id.mtv_sub2_l_price, "field 'mLifetimePrice'", MarqueeTextView.class);
    target.mLifetimeDay = Utils.findRequiredViewAsType(source, R.id.atv_sub2_l_day, "field 'mLifetimeDay'", AppCompatTextView.class);
    target.mYearLine = Utils.findRequiredView(source, R.id.v_sub2_year_line, "field 'mYearLine'");
    target.mQuarterlyLine = Utils.findRequiredView(source, R.id.v_sub2_quarterly_line, "field 'mQuarterlyLine'");
    target.mLifetimeLine = Utils.findRequiredView(source, R.id.v_sub2_lifetime_line, "field 'mLifetimeLine'");
    // The description names only the method, because no target field holds this view.
    view = Utils.findRequiredView(source, R.id.atv_sub2_btn, "method 'click'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.atv_sub2_restore, "method 'click'");
    restoreView = view;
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
    SubTwoActivity target = this.target;
    // A second unbind fails here, before reaching the listener views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above trips on every later call.
    this.target = null;

    // Nulls exactly the fields the constructor set, so the activity holds no bound view after
    // unbind.
    target.mClose = null;
    target.mClQuarterly = null;
    target.mQuarterIntro = null;
    target.mQuarterlyPrice = null;
    target.mQuarterDay = null;
    target.mClYearly = null;
    target.mYearlyPrice = null;
    target.mYearlyDay = null;
    target.mClLifetime = null;
    target.mLifetimeIntro = null;
    target.mLifetimePrice = null;
    target.mLifetimeDay = null;
    target.mYearLine = null;
    target.mQuarterlyLine = null;
    target.mLifetimeLine = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    closeView.setOnClickListener(null);
    closeView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    restoreView.setOnClickListener(null);
    restoreView = null;
  }
}
