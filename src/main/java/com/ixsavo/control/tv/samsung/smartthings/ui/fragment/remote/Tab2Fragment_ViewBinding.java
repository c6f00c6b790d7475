/*
 * Connects Tab2Fragment's twelve keypad views to its click method. The constructor looks up each
 * view by id in the inflated layout, stores it in a field, and attaches a debouncing listener that
 * calls target.click with that view. unbind reverses this by detaching every listener and dropping
 * the references, and it may succeed only once per binding. The fields exist so that unbind can
 * reach the same views the constructor found.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.fragment.remote;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsavo.control.tv.samsung.smartthings.R;

public class Tab2Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the clicks; unbind sets it to null, and that null state is how a
   * second unbind call is detected.
   */
  public Tab2Fragment target;

  public View num1View;

  public View num2View;

  public View num3View;

  public View num4View;

  public View num5View;

  public View num6View;

  public View num7View;

  public View num8View;

  public View num9View;

  public View num0View;

  public View ttxView;

  public View preView;

  /**
   * Must run on the main thread. Each findRequiredView call throws if source lacks that id, so all
   * twelve ids must be present in the layout; the quoted text names the bound method in that
   * error.
   */
  @UiThread
  public Tab2Fragment_ViewBinding(Tab2Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_num_1, "method 'click'");
    num1View = view;
    view.setOnClickListener(new Num1ClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_num_2, "method 'click'");
    num2View = view;
    view.setOnClickListener(new Num2ClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_num_3, "method 'click'");
    num3View = view;
    view.setOnClickListener(new Num3ClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_num_4, "method 'click'");
    num4View = view;
    view.setOnClickListener(new Num4ClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_num_5, "method 'click'");
    num5View = view;
    view.setOnClickListener(new Num5ClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_num_6, "method 'click'");
    num6View = view;
    view.setOnClickListener(new Num6ClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_num_7, "method 'click'");
    num7View = view;
    view.setOnClickListener(new Num7ClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_num_8, "method 'click'");
    num8View = view;
    view.setOnClickListener(new Num8ClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_num_9, "method 'click'");
    num9View = view;
    view.setOnClickListener(new Num9ClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_num_0, "method 'click'");
    num0View = view;
    view.setOnClickListener(new Num0ClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_num_ttx, "method 'click'");
    ttxView = view;
    view.setOnClickListener(new TtxClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_num_pre, "method 'click'");
    preView = view;
    view.setOnClickListener(new PreClickListener(target));
  }

  /**
   * Throws IllegalStateException when target is already null, so a repeat call fails before it
   * touches fields that were already nulled. Target is cleared first, which marks the binding as
   * spent before the views are released.
   */
  @Override
  @CallSuper
  public final void unbind() {
    Tab2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener also drops that listener's reference to the fragment, so the views no
    // longer keep the fragment reachable through their click handlers.
    num1View.setOnClickListener(null);
    num1View = null;
    num2View.setOnClickListener(null);
    num2View = null;
    num3View.setOnClickListener(null);
    num3View = null;
    num4View.setOnClickListener(null);
    num4View = null;
    num5View.setOnClickListener(null);
    num5View = null;
    num6View.setOnClickListener(null);
    num6View = null;
    num7View.setOnClickListener(null);
    num7View = null;
    num8View.setOnClickListener(null);
    num8View = null;
    num9View.setOnClickListener(null);
    num9View = null;
    num0View.setOnClickListener(null);
    num0View = null;
    ttxView.setOnClickListener(null);
    ttxView = null;
    preView.setOnClickListener(null);
    preView = null;
  }
}
