package com.ixsavo.control.tv.samsung.smartthings.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.ixsavo.control.tv.samsung.smartthings.ui.diy.ControlBarView;

/**
 * All fields are final and marked non-null; each keeps the view it was given for the binding's
 * lifetime.
 */
public final class ActivityPhotoListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ControlBarView controlBarView;

    /**
     * After inflate() this stub is detached from its parent, so use the inflated view rather than
     * this reference.
     */
    @NonNull
    public final ViewStub viewStub;

    @NonNull
    public final TabLayout tabLayout;

    public ActivityPhotoListBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull ImageView imageView1, @NonNull ImageView imageView2,
            @NonNull RecyclerView recyclerView, @NonNull ControlBarView controlBarView,
            @NonNull ViewStub viewStub, @NonNull TabLayout tabLayout) {
        this.constraintLayout = constraintLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.recyclerView = recyclerView;
        this.controlBarView = controlBarView;
        this.viewStub = viewStub;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is always the first constructor argument.
        return constraintLayout;
    }
}
