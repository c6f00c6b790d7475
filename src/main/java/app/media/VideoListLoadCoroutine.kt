/*
 * Loads videos from MediaRepository and shows either the empty state, with the video image and
 * no_video text, or the list. The empty view is inflated from the stub once, kept in emptyView and
 * reused on later empty loads.
 */
package app.media

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.remote3.MediaRepository
import com.ixsavo.control.tv.samsung.smartthings.R
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.VideoListActivity

suspend fun VideoListActivity.loadVideoList() {

    val list  = MediaRepository.loadVideos(this)
    if (list.isEmpty()) {
        if (emptyView == null) {
            emptyView = binding.viewStub.inflate()
        }
        emptyView?.visibility = View.VISIBLE
        emptyView?.findViewById<ImageView?>(R.id.img_media_empty)
            ?.setImageResource(R.drawable.img_video_empty)
        emptyView?.findViewById<TextView?>(R.id.tx_media_empty)?.setText(
            R.string.no_video
        )
        binding.recyclerView.visibility = View.GONE
    } else {
        emptyView?.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        // The old data is cleared before the new list is set, so a reload starts from an empty
        // adapter.
        adapter?.data?.clear()
        adapter?.setList(list)
    }
}
