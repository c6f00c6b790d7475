/*
 * Loads image groups, turns each one into a tab and fills the adapter with the items of
 * MediaRepository.imageItems[0]. Old tabs are removed first, so a repeated load does not stack
 * duplicate tabs.
 */
package app.media

import android.view.View
import app.remote3.MediaRepository
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.PhotoListActivity

suspend fun PhotoListActivity.loadPhotoList() {


    val items = MediaRepository.loadImages(this)

    if (items.isEmpty()) {
        showEmptyState()
    } else {
        emptyView?.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE

        binding.tabLayout.removeAllTabs()
        for (item in items) {
            binding.tabLayout.addTab(
                binding.tabLayout.newTab()
                    .setText(if ((item.id == (-1L)) || (item.name == "All")) "All Photos" else item.name)
            )
        }

        if (items.isEmpty()) {
            showEmptyState()
        } else {
            adapter?.setList(MediaRepository.imageItems[0].items)
        }
    }

}
