package app.media;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.LifecycleOwnerKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.MusicListActivity;

import task.k1_2;

/**
 * Starts a music search on every non-empty edit and keeps only the latest job in searchJob.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final MusicListActivity activity;

    public SearchTextWatcher(MusicListActivity musicListActivity) {
        this.activity = musicListActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        MusicListActivity musicListActivity = this.activity;
        // The previous job gets b(null) before a new MusicSearchCoroutine is launched and stored
        // in its place.
        if (editable != null && editable.length() != 0) {
            k1_2 searchJob = musicListActivity.searchJob;
            if (searchJob != null) {
                searchJob.b(null);
            }
            musicListActivity.searchJob = se.g_2.c(LifecycleOwnerKt.getLifecycleScope(musicListActivity), null, 0, new MusicSearchCoroutine(musicListActivity, editable, null), 3);
            return;
        }
        // For null or empty text, the adapter is given null through l, and any running search job
        // gets b(null).
        BaseQuickAdapter baseQuickAdapter = musicListActivity.adapter;
        if (baseQuickAdapter != null) {
            baseQuickAdapter.l(null);
        }
        k1_2 searchJob = musicListActivity.searchJob;
        if (searchJob != null) {
            searchJob.b(null);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
