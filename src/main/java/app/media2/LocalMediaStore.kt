/*
 * Queries the media store for one kind of media, chosen by AlbumQuery, and turns each row into an
 * AudioItem, or opens a per-bucket cursor for album building. Columns are read through null-safe
 * helpers, so a missing column becomes a default instead of an error. One lazily built instance is
 * shared.
 */
package app.media2

import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.Album
import model.AlbumQuery
import model.AudioItem

/**
 * Reads the phone's videos, songs and photos from the media store. Items carry the file path as
 * url and the bare kind ("video", "audio", "image") as mediaType.
 */
class LocalMediaStore private constructor() {

    suspend fun getAllAudio(activity: Activity, query: AlbumQuery, albumId: Long?): List<AudioItem>? =
        withContext(Dispatchers.IO) { queryAudioItems(activity.applicationContext, query, albumId) }

    suspend fun getAlbums(activity: Activity, fetchDetails: Boolean, query: AlbumQuery): List<Album>? =
        withContext(Dispatchers.IO) {
            AlbumDataLoader(this@LocalMediaStore, activity.applicationContext, query, fetchDetails).load()
        }

    /** One row per item (API 29+) or per bucket with its "count" (older), newest first. */
    fun queryAlbumCursor(context: Context, query: AlbumQuery): Cursor? {
        val columns = arrayOf("bucket_id", "bucket_display_name", "mime_type", "_data")
        return if (Build.VERSION.SDK_INT >= 29) {
            context.contentResolver.query(uriOf(query), columns, null, null, "date_modified DESC")
        } else {
            context.contentResolver.query(
                uriOf(query), columns + "COUNT(*) AS count", "1) GROUP BY (bucket_id", null, "date_modified DESC"
            )
        }
    }

    /** The items of one bucket, or of all buckets when albumId is null or -1. */
    fun queryAudioItems(context: Context, query: AlbumQuery, albumId: Long?): List<AudioItem>? {
        // Example: albumId null or -1 lists every item of the kind; albumId 42 binds "42" to
        // bucket_id=?.
        val all = albumId == null || albumId == -1L
        val cursor = context.contentResolver.query(
            uriOf(query), null, if (all) null else "bucket_id=?",
            if (all) null else arrayOf(albumId.toString()), "date_modified DESC"
        ) ?: return null
        // Example: AlbumQuery.VIDEO gives "video"; the same string goes into every item of this
        // call.
        val kind = query.name.lowercase()
        val items = ArrayList<AudioItem>()
        cursor.use {
            while (it.moveToNext()) {
                // Rows without a file path are skipped; the path also feeds the title fallback.
                val path = it.string("_data") ?: continue
                // Example: with neither a title nor a display name, "/sdcard/Movies/a.mp4" yields
                // "a.mp4".
                val title = it.string("title") ?: it.string("_display_name") ?: path.substringAfterLast('/')
                val item = AudioItem(
                    path, title, kind, it.long("_id") ?: 0L, it.long("duration") ?: 0L, null,
                    it.long("_size"), if (query == AlbumQuery.AUDIO) null else path
                )
                item.width = (it.long("width") ?: 0L).toInt()
                item.height = (it.long("height") ?: 0L).toInt()
                items.add(item)
            }
        }
        return items
    }

    /**
     * getColumnIndex gives -1 for an absent column; takeIf turns that, or a NULL cell, into null.
     */
    private fun Cursor.string(column: String): String? =
        getColumnIndex(column).takeIf { it >= 0 && !isNull(it) }?.let { getString(it) }

    private fun Cursor.long(column: String): Long? =
        getColumnIndex(column).takeIf { it >= 0 && !isNull(it) }?.let { getLong(it) }

    private fun uriOf(query: AlbumQuery): Uri = when (query) {
        AlbumQuery.AUDIO -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        AlbumQuery.VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        AlbumQuery.IMAGE -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }

    companion object {
        /**
         * by lazy builds the instance on first use and, by default, synchronizes that first build.
         */
        private val store by lazy { LocalMediaStore() }

        @JvmStatic
        fun getInstance(): LocalMediaStore = store
    }
}
