/*
 * Builds the photo screen on MediaListActivity. It has a three-column grid, a tab strip whose
 * selection swaps the grid's contents for one album from MediaRepository, and an empty state
 * inflated on demand. Tabs and albums share positions, so tab i shows image album i.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.adapter.PhotoListAdapter;
import com.ixsavo.control.tv.samsung.smartthings.databinding.ActivityPhotoListBinding;

import java.util.ArrayList;

import app.callbacks.NavigationClickHandler;
import app.media.CastClickListener;
import app.media.PhotoListLoadCoroutineKt;
import app.remote3.MediaRepository;
import mediation.callback.CallbackHandler;
import model.Album;

/**
 * The phone's photos in album tabs ("All Photos" first); a tap casts the photo and makes its album
 * the slideshow playlist. The mini bar and the border on the photo being cast follow the cast
 * events.
 */
public class PhotoListActivity extends MediaListActivity {
    public static final int REQUEST_CODE = 0;

    public ActivityPhotoListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhotoListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imageView1.setOnClickListener(new CastClickListener(this, 1));
        binding.imageView2.setOnClickListener(new NavigationClickHandler(this, 3));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ArrayList<Album> albums = MediaRepository.INSTANCE.getImageItems();
                // This guards a tab with no album at its position. For example, with 3 tabs but 2
                // albums, selecting tab 2 leaves the grid as it was.
                if (tab.getPosition() < albums.size()) {
                    // Replaces the grid's whole list with the items of the chosen album.
                    adapter.setList(albums.get(tab.getPosition()).getItems());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        PhotoListAdapter photoAdapter = new PhotoListAdapter();
        photoAdapter.setOnItemClickListener(new CallbackHandler(this, 0));
        showList(photoAdapter, binding.recyclerView, new GridLayoutManager(this, 3), binding.controlBarView,
                (scope, continuation) -> PhotoListLoadCoroutineKt.loadPhotoList(this, continuation));
    }

    /** No photos: the list gives way to the empty state. */
    public void showEmptyState() {
        // A ViewStub can be inflated only once, so the first call keeps the inflated view and
        // later calls reuse it.
        if (emptyView == null) {
            emptyView = binding.viewStub.inflate();
        }
        // The image and text are set on every call, so a reused empty view shows the photo texts
        // again.
        emptyView.setVisibility(View.VISIBLE);
        ((ImageView) emptyView.findViewById(R.id.img_media_empty)).setImageResource(R.drawable.img_video_empty);
        ((TextView) emptyView.findViewById(R.id.tx_media_empty)).setText(R.string.no_photo);
        // GONE, not INVISIBLE, so the list also drops out of layout while the empty state shows.
        binding.recyclerView.setVisibility(View.GONE);
    }
}
