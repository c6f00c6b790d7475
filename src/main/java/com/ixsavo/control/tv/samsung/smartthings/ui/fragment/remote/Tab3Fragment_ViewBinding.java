/*
 * Binds the nine Tab3Fragment controls to its click method. The constructor finds each view by id,
 * keeps it in a field, and attaches a listener that calls target.click with it, so click can tell
 * the buttons apart by id. unbind detaches all nine listeners and clears the fields, and only one
 * call per binding succeeds.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.fragment.remote;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsavo.control.tv.samsung.smartthings.R;

public class Tab3Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; once it is null, a repeat unbind is rejected.
   */
  public Tab3Fragment target;

  public View manualView;

  public View pipView;

  public View adSubView;

  public View rewindView;

  public View playView;

  public View forwardView;

  public View recordView;

  public View pauseView;

  public View stopView;

  /**
   * Runs on the main thread. Any id absent from source makes findRequiredView throw, and the third
   * argument names the bound method in the error message.
   */
  @UiThread
  public Tab3Fragment_ViewBinding(Tab3Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_e_manual, "method 'click'");
    manualView = view;
    view.setOnClickListener(new ManualClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_pip, "method 'click'");
    pipView = view;
    view.setOnClickListener(new PipClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_ad_sub, "method 'click'");
    adSubView = view;
    view.setOnClickListener(new AdSubClickListener(target));
    view = Utils.findRequiredView(source, R.id.aiv_rewind, "method 'click'");
    rewindView = view;
    view.setOnClickListener(new RewindClickListener(target));
    view = Utils.findRequiredView(source, R.id.aiv_play, "method 'click'");
    playView = view;
    view.setOnClickListener(new PlayClickListener(target));
    view = Utils.findRequiredView(source, R.id.aiv_forward, "method 'click'");
    forwardView = view;
    view.setOnClickListener(new ForwardClickListener(target));
    view = Utils.findRequiredView(source, R.id.aiv_red_start, "method 'click'");
    recordView = view;
    view.setOnClickListener(new RecordClickListener(target));
    view = Utils.findRequiredView(source, R.id.aiv_pause, "method 'click'");
    pauseView = view;
    view.setOnClickListener(new PauseClickListener(target));
    view = Utils.findRequiredView(source, R.id.aiv_stop, "method 'click'");
    stopView = view;
    view.setOnClickListener(new StopClickListener(target));
  }

  /**
   * The null check comes before anything is cleared. On a second call the view fields are already
   * null, so without the check it would fail with a NullPointerException instead of the clearer
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public final void unbind() {
    Tab3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    manualView.setOnClickListener(null);
    manualView = null;
    pipView.setOnClickListener(null);
    pipView = null;
    adSubView.setOnClickListener(null);
    adSubView = null;
    rewindView.setOnClickListener(null);
    rewindView = null;
    playView.setOnClickListener(null);
    playView = null;
    forwardView.setOnClickListener(null);
    forwardView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    pauseView.setOnClickListener(null);
    pauseView = null;
    stopView.setOnClickListener(null);
    stopView = null;
  }
}
