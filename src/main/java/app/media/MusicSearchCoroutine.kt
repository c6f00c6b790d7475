package app.media

import android.text.Editable
import app.remote3.MediaRepository
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.MusicListActivity
import qe.n_2
import task.g_2
import task.s0_2
import app.model.AudioItem

suspend fun MusicListActivity.searchMusic(query: Editable) {

    // Builds a fresh list on every search, so MediaRepository.audioItems is left unchanged and
    // matches keep repository order.
    val filteredList = g_2.e({
        val filtered = mutableListOf<AudioItem>()
        for (audio in MediaRepository.audioItems) {
            if (n_2.F(audio.title, query, true)) {  // Filter by title
                filtered.add(audio)
            }
        }
        filtered
    }, s0_2.a)

    // Submit results back to UI
    adapter?.l(filteredList)
}
