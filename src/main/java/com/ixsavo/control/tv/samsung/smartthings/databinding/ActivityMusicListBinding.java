/*
 * Holds typed references to the activity_music_list views. inflate builds the layout detached from
 * any parent, finds nine children by id, and passes them with the root to the constructor, whose
 * final fields the screen then reads. getRoot returns that root ConstraintLayout. The constructor
 * can also be called directly with views obtained elsewhere.
 */
package com.ixsavo.control.tv.samsung.smartthings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.ui.diy.ControlBarView;

public final class ActivityMusicListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final Group group;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ControlBarView controlBarView;

    /**
     * Refers to the stub itself. Inflating the stub replaces it in the hierarchy, yet this field
     * keeps pointing at the stub object.
     */
    @NonNull
    public final ViewStub viewStub;

    @NonNull
    public final TextView textView;

    @NonNull
    public final EditText editText;

    public ActivityMusicListBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull Group group, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
            @NonNull ImageView imageView3, @NonNull RecyclerView recyclerView,
            @NonNull ControlBarView controlBarView, @NonNull ViewStub viewStub,
            @NonNull TextView textView, @NonNull EditText editText) {
        this.constraintLayout = constraintLayout;
        this.group = group;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.recyclerView = recyclerView;
        this.controlBarView = controlBarView;
        this.viewStub = viewStub;
        this.textView = textView;
        this.editText = editText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return constraintLayout;
    }

    /** Inflates activity_music_list and binds its views (ids chosen for the fields in the layout). */
    public static ActivityMusicListBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false nothing is attached, so the caller installs
        // getRoot() itself.
        View root = inflater.inflate(R.layout.activity_music_list, null, false);
        // Arguments follow the constructor order, and each findViewById type is inferred from its
        // parameter, so img_list_back becomes imageView1, img_list_search becomes imageView2 and
        // img_list_device becomes imageView3. A view of another type under an id fails here with
        // ClassCastException, as does a root that is not a ConstraintLayout.
        return new ActivityMusicListBinding((ConstraintLayout) root, root.findViewById(R.id.group_list_title), root.findViewById(R.id.img_list_back), root.findViewById(R.id.img_list_search), root.findViewById(R.id.img_list_device), root.findViewById(R.id.rv_list), root.findViewById(R.id.media_bar), root.findViewById(R.id.stub_media_empty), root.findViewById(R.id.tx_list_cancel), root.findViewById(R.id.edt_list_search));
    }
}
