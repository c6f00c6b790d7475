/*
 * Holds in-memory lists of device audio, images and video, and formats millisecond durations as
 * clock text. Each load function queries LocalMediaStore only while its list is empty, so later
 * calls return the same filled list without querying again.
 */
package app.remote3

import android.app.Activity
import app.media2.LocalMediaStore
import java.util.Formatter
import java.util.Locale
import model.Album
import model.AlbumQuery
import model.AudioItem

/**
 * Caches the audio, image and video lists loaded from the device.
 */
object MediaRepository {

    val videoItems = ArrayList<AudioItem>()
    val imageItems = ArrayList<Album>()
    val audioItems = ArrayList<AudioItem>()

    fun formatDuration(time: Long?): String {
        if (time == null) return "00:00"
        // Only 1 ms up to just under one day is formatted; zero, negative and longer values give
        // "00:00". For example, 3725000 ms is 3725 s, which gives 1:02:05, and 65000 ms gives
        // 01:05.
        return if (time in 1..(86400000 - 1)) {
            val totalSeconds = time / 1000
            val seconds = totalSeconds % 60
            val minutes = (totalSeconds / 60) % 60
            val hours = totalSeconds / 3600
            val stringBuilder = StringBuilder()
            val mFormatter = Formatter(stringBuilder, Locale.getDefault())
            if (hours > 0) mFormatter.format("%d:%02d:%02d", hours, minutes, seconds)
                .toString() else mFormatter.format(
                "%02d:%02d", minutes, seconds
            ).toString()
        } else "00:00"
    }

    suspend fun loadAudio(activity: Activity) = audioItems.apply {
        if (audioItems.isNullOrEmpty()) {
            // When the query returns null, return@apply leaves the apply block, so the list stays
            // empty and is still returned.
            addAll(
                LocalMediaStore.getInstance().getAllAudio(activity, AlbumQuery.AUDIO, null)
                    ?: return@apply
            )
        }
    }


    suspend fun loadImages(activity: Activity) = imageItems.apply {
        if (imageItems.isNullOrEmpty()) {
            addAll(
                LocalMediaStore.getInstance().getAlbums(activity, true, AlbumQuery.IMAGE)
                    ?: return@apply
            )
        }
    }

    suspend fun loadVideos(activity: Activity) = videoItems.apply {
        // Videos are fetched through getAllAudio with AlbumQuery.VIDEO, so they share the
        // AudioItem type with audio.
        if (videoItems.isNullOrEmpty()) {
            addAll(
                LocalMediaStore.getInstance().getAllAudio(activity, AlbumQuery.VIDEO, null)
                    ?: return@apply
            )
        }
    }

}
