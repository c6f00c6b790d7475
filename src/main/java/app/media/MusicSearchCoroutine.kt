/*
 * Filters the cached MediaRepository.audioItems off the main thread by case-insensitive title
 * match, then gives the result to the adapter. An empty query matches every title, so a cleared
 * search box restores the full list.
 */
package app.media

import android.text.Editable
import app.remote3.MediaRepository
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.MusicListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.AudioItem

suspend fun MusicListActivity.searchMusic(query: Editable) {

    val filteredList = withContext(Dispatchers.Default) {
        val filtered = mutableListOf<AudioItem>()
        for (audio in MediaRepository.audioItems) {
            if (audio.title.contains(query, ignoreCase = true)) {  // Filter by title
                filtered.add(audio)
            }
        }
        filtered
    }

    // Submit results back to UI
    adapter?.setList(filteredList)
}
