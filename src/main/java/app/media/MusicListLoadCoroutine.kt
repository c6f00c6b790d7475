/*
 * Loads audio items from MediaRepository and switches the screen between an empty state and the
 * list. The empty view is inflated from the view stub only on first need and then kept in
 * emptyView, because a ViewStub can be inflated only once. The list branch hides that view again
 * if an earlier load showed it.
 */
package app.media

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.remote3.MediaRepository
import com.ixsavo.control.tv.samsung.smartthings.R
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.MusicListActivity

suspend fun MusicListActivity.loadMusicList() {
    val items = MediaRepository.loadAudio(this)

    if (items.isEmpty()) {
        if (emptyView == null) {
            emptyView = binding.viewStub.inflate()
        }

        emptyView!!.visibility = View.VISIBLE

        val imageView: ImageView? = emptyView!!.findViewById<ImageView?>(R.id.img_media_empty)
        imageView?.setImageResource(R.drawable.img_audio_empty)

        val textView: TextView? = emptyView!!.findViewById<TextView?>(R.id.tx_media_empty)
        textView?.setText(R.string.no_music)

        // imageView2 is hidden along with the list, so only the empty state is visible.
        binding.recyclerView.visibility = View.GONE
        binding.imageView2.visibility = View.GONE
    } else {
        emptyView?.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        binding.imageView2.visibility = View.VISIBLE

        adapter?.data?.clear()
        adapter?.setList(items)
    }
}
