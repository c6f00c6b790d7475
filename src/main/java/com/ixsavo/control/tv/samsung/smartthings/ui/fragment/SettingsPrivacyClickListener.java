package com.ixsavo.control.tv.samsung.smartthings.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes the bound view's debounced taps to SettingsFragment.click, where the view id selects the
 * action; ButterKnife's debouncing base ignores rapid repeats.
 */
public final class SettingsPrivacyClickListener extends DebouncingOnClickListener {
    public final SettingsFragment fragment;

    public SettingsPrivacyClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.click(view);
    }
}
