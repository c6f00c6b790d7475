/*
 * Holds the cast hub's views passed in through its public constructor. Unlike the bindings that
 * inflate their own layout, it does no inflation or lookup, so whoever builds it must supply every
 * view. getRoot narrows the root's type to ConstraintLayout.
 */
package com.ixsavo.control.tv.samsung.smartthings.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixsavo.control.tv.samsung.smartthings.ui.diy.ControlBarView;

/**
 * View binding of layout fragment_mirror_cast (the cast hub); MirrorCastFragment looks the views up.
 */
public final class FragmentMirrorCastBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ControlBarView mediaBar;
    public final TextView txGoogle;
    public final TextView txInstagram;
    public final TextView txLocalMusic;
    public final TextView txLocalPhoto;
    public final TextView txLocalVideo;
    public final TextView txYoutube;
    public final TextView vMirror;

    /**
     * Arguments are stored as given without null checks, so a missing view stays null until
     * something uses it.
     */
    public FragmentMirrorCastBinding(ConstraintLayout rootView, ControlBarView mediaBar, TextView txGoogle,
            TextView txInstagram, TextView txLocalMusic, TextView txLocalPhoto, TextView txLocalVideo,
            TextView txYoutube, TextView vMirror) {
        this.rootView = rootView;
        this.mediaBar = mediaBar;
        this.txGoogle = txGoogle;
        this.txInstagram = txInstagram;
        this.txLocalMusic = txLocalMusic;
        this.txLocalPhoto = txLocalPhoto;
        this.txLocalVideo = txLocalVideo;
        this.txYoutube = txYoutube;
        this.vMirror = vMirror;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
