package com.ixsavo.control.tv.samsung.smartthings.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsavo.control.tv.samsung.smartthings.R;

/**
 * Keeps every view it gave a listener to, so unbind can detach those listeners and stop the views
 * from holding the fragment.
 */
public class SettingsFragment_ViewBinding implements Unbinder {
  public SettingsFragment target;

  public View subBgView;

  public View feedbackView;

  public View shareView;

  public View privacyView;

  public View moreView;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    target.mHelpFeedback = Utils.findRequiredViewAsType(source, R.id.text_setting_1, "field 'mHelpFeedback'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aiv_setting_sub_bg, "method 'click'");
    subBgView = view;
    // Each clickable view gets a separate listener instance, yet all of them call the same
    // target.click, which switches on the view id.
    view.setOnClickListener(new SettingsSubBgClickListener(target));
    view = Utils.findRequiredView(source, R.id.text_setting_feedback, "method 'click'");
    feedbackView = view;
    view.setOnClickListener(new SettingsFeedbackClickListener(target));
    view = Utils.findRequiredView(source, R.id.text_setting_share, "method 'click'");
    shareView = view;
    view.setOnClickListener(new SettingsShareClickListener(target));
    view = Utils.findRequiredView(source, R.id.text_setting_privacy, "method 'click'");
    privacyView = view;
    view.setOnClickListener(new SettingsPrivacyClickListener(target));
    view = Utils.findRequiredView(source, R.id.text_setting_more, "method 'click'");
    moreView = view;
    view.setOnClickListener(new SettingsMoreClickListener(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    SettingsFragment target = this.target;
    // target doubles as the bound flag. It is nulled first, so a second unbind call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field stops the fragment from keeping the destroyed view hierarchy alive.
    target.mHelpFeedback = null;

    subBgView.setOnClickListener(null);
    subBgView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
