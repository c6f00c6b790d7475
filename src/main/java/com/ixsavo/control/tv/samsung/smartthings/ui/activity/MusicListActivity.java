/*
 * Wires the music screen's buttons, title text and search box to listeners. It then lets
 * MediaListActivity.showList put a MusicListAdapter in a vertical LinearLayoutManager and run
 * loadMusicList in the lifecycle scope.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixsavo.control.tv.samsung.smartthings.adapter.MusicListAdapter;
import com.ixsavo.control.tv.samsung.smartthings.databinding.ActivityMusicListBinding;

import app.callbacks.NavigationClickHandler;
import app.callbacks.ViewClickHandler;
import app.media.ActionClickListener;
import app.media.ItemCastClickListener;
import app.media.MusicListLoadCoroutineKt;
import app.media.SearchTextWatcher;
import app.media.SwitchClickListener;
import kotlinx.coroutines.Job;

/** The phone's songs, searchable by title; a tap casts the song. */
public class MusicListActivity extends MediaListActivity {

    public ActivityMusicListBinding binding;
    /**
     * Public and left null here, since nothing in this class assigns it.
     */
    public Job searchJob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMusicListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imageView1.setOnClickListener(new NavigationClickHandler(this, 2));
        binding.imageView2.setOnClickListener(new ViewClickHandler(this, 2));
        binding.imageView3.setOnClickListener(new SwitchClickListener(this, 1));
        binding.textView.setOnClickListener(new ActionClickListener(this, 1));
        // The watcher is given this activity, through which the public searchJob and adapter
        // fields are reachable.
        binding.editText.addTextChangedListener(new SearchTextWatcher(this));
        MusicListAdapter musicAdapter = new MusicListAdapter();
        musicAdapter.setOnItemClickListener(new ItemCastClickListener(this));
        // The lambda ignores its scope and passes this activity and the continuation to
        // loadMusicList, so the load suspends inside the coroutine that showList launches.
        showList(musicAdapter, binding.recyclerView, new LinearLayoutManager(this), binding.controlBarView,
                (scope, continuation) -> MusicListLoadCoroutineKt.loadMusicList(this, continuation));
    }
}
