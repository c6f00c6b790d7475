/*
 * Binds the views of the activity_mirror layout. inflate builds the view tree once, looks up four
 * child views by id, and passes them with the root to the constructor, which stores them in final
 * fields. getRoot then exposes the root ConstraintLayout for the caller to install as content.
 */
package com.ixsavo.control.tv.samsung.smartthings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixsavo.control.tv.samsung.smartthings.R;

public final class ActivityMirrorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final TextView textView;

    public ActivityMirrorBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull FrameLayout frameLayout, @NonNull ImageView imageView1,
            @NonNull ImageView imageView2, @NonNull TextView textView) {
        this.constraintLayout = constraintLayout;
        this.frameLayout = frameLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return constraintLayout;
    }

    @NonNull
    public static ActivityMirrorBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the tree detached, so the caller must add
        // getRoot() itself, for example through setContentView.
        View root = inflater.inflate(R.layout.activity_mirror, null, false);
        // The cast requires the layout's top element to be a ConstraintLayout. Each id must exist,
        // since findViewById yields null for a missing one.
        return new ActivityMirrorBinding((ConstraintLayout) root, root.findViewById(R.id.frameLayout),
                root.findViewById(R.id.imageView1), root.findViewById(R.id.imageView2),
                root.findViewById(R.id.textView));
    }
}
