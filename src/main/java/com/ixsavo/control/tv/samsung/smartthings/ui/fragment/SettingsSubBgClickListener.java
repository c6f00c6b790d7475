package com.ixsavo.control.tv.samsung.smartthings.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Hands every debounced tap on its bound view to SettingsFragment.click, where the view id chooses
 * the action; the debouncing base drops quick repeats.
 */
public final class SettingsSubBgClickListener extends DebouncingOnClickListener {
    public final SettingsFragment fragment;

    public SettingsSubBgClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.click(view);
    }
}
