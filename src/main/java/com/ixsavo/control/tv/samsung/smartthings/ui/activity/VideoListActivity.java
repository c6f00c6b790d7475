/*
 * Sets up the video screen. Two header buttons get listeners, and MediaListActivity.showList puts
 * a VideoListAdapter in a vertical list and launches loadVideoList. A row tap goes to
 * ItemCastClickListener.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixsavo.control.tv.samsung.smartthings.adapter.VideoListAdapter;
import com.ixsavo.control.tv.samsung.smartthings.databinding.ActivityVideoListBinding;

import app.callbacks.ViewClickHandler;
import app.media.ActionClickListener;
import app.media.ItemCastClickListener;
import app.media.VideoListLoadCoroutineKt;

/** The phone's videos; a tap casts the video. */
public class VideoListActivity extends MediaListActivity {

    public ActivityVideoListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imageView1.setOnClickListener(new ViewClickHandler(this, 4));
        binding.imageView2.setOnClickListener(new ActionClickListener(this, 3));
        VideoListAdapter videoAdapter = new VideoListAdapter();
        videoAdapter.setOnItemClickListener(new ItemCastClickListener(this));
        // The same shape as the music screen: the lambda drops its scope and suspends in
        // loadVideoList with this activity and the continuation.
        showList(videoAdapter, binding.recyclerView, new LinearLayoutManager(this), binding.controlBarView,
                (scope, continuation) -> VideoListLoadCoroutineKt.loadVideoList(this, continuation));
    }
}
