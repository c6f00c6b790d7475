/*
 * Runs a music search on each text change in MusicListActivity's search field. Only
 * afterTextChanged does work: non-empty text cancels the previous search job and launches a new
 * one stored in searchJob, while empty or null text restores every audio item from
 * MediaRepository. The search job stored on the activity is the state this watcher shares with
 * ActionClickListener's search-closing branch.
 */
package app.media;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.LifecycleOwnerKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.MusicListActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import app.remote3.MediaRepository;

public final class SearchTextWatcher implements TextWatcher {
    public final MusicListActivity activity;

    public SearchTextWatcher(MusicListActivity musicListActivity) {
        this.activity = musicListActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        MusicListActivity musicListActivity = this.activity;
        // Typing "ab" runs this twice: the job for "a" is cancelled before the one for "ab"
        // starts, so only the latest query can finish.
        if (editable != null && editable.length() != 0) {
            Job searchJob = musicListActivity.searchJob;
            if (searchJob != null) {
                searchJob.cancel(null);
            }
            // Storing the new job is what lets the next keystroke, or leaving search, cancel it.
            musicListActivity.searchJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(musicListActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> MusicSearchCoroutineKt.searchMusic(musicListActivity, editable, continuation));
            return;
        }
        // For null or empty text, the adapter shows all tracks again, and any running search job
        // gets b(null).
        BaseQuickAdapter baseQuickAdapter = musicListActivity.adapter;
        if (baseQuickAdapter != null) {
            // With no adapter yet the list is left as it is, but the search job is still cancelled
            // below.
            baseQuickAdapter.setList(MediaRepository.INSTANCE.getAudioItems());
        }
        Job searchJob = musicListActivity.searchJob;
        if (searchJob != null) {
            searchJob.cancel(null);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
