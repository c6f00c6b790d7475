/*
 * Forwards each debounced click to RemoteFragment.click; RemoteFragment_ViewBinding attaches it to
 * the menu button, so the fragment sends KEY_MENU.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MenuClickListener extends DebouncingOnClickListener {
    public final RemoteFragment fragment;

    public MenuClickListener(final RemoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.click(view);
    }
}
