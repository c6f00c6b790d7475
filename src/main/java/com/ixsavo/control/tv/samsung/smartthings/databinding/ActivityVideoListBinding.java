/*
 * Holds typed references to the activity_video_list views. inflate builds the layout detached from
 * any parent, finds five children by id, and stores them with the root through the constructor.
 * getRoot returns the root ConstraintLayout. It has the same fields as the photo list binding
 * except the tab bar.
 */
package com.ixsavo.control.tv.samsung.smartthings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.ui.diy.ControlBarView;

public final class ActivityVideoListBinding implements ViewBinding {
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
     * Points at the stub itself, which stays the referenced object even after the stub inflates
     * its layout.
     */
    @NonNull
    public final ViewStub viewStub;

    public ActivityVideoListBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull ImageView imageView1, @NonNull ImageView imageView2,
            @NonNull RecyclerView recyclerView, @NonNull ControlBarView controlBarView,
            @NonNull ViewStub viewStub) {
        this.constraintLayout = constraintLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.recyclerView = recyclerView;
        this.controlBarView = controlBarView;
        this.viewStub = viewStub;
    }

    @Override
    @NonNull
    public View getRoot() {
        return constraintLayout;
    }

    /** Inflates activity_video_list and binds its views (ids chosen for the fields in the layout). */
    public static ActivityVideoListBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_video_list, null, false);
        // Argument order maps img_list_back to imageView1 and img_list_device to imageView2.
        // Because findViewById returns null for a missing id, each id must be present in this
        // layout.
        return new ActivityVideoListBinding((ConstraintLayout) root, root.findViewById(R.id.img_list_back), root.findViewById(R.id.img_list_device), root.findViewById(R.id.rv_list), root.findViewById(R.id.media_bar), root.findViewById(R.id.stub_media_empty));
    }
}
