package com.ixsavo.control.tv.samsung.smartthings.ui.fragment.remote;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes debounced taps on its bound view to Tab1Fragment.click, where the view id selects the
 * action; ButterKnife's base ignores quick repeat taps.
 */
public final class Tab1KeyboardClickListener extends DebouncingOnClickListener {
    public final Tab1Fragment fragment;

    public Tab1KeyboardClickListener(Tab1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.click(view);
    }
}
