/*
 * Builds a name-sorted list of albums, one per bucket, from a single media cursor, with an "All"
 * entry put first. load queries the repository and makes one Album per bucket. On API 29 and later
 * it counts the rows itself; earlier it reads a count column. It takes the cover from the cursor's
 * first row and, when fetchDetails is set, merges each album's items into "All".
 */
package app.media2

import android.content.Context
import android.os.Build
import model.Album
import model.AlbumQuery
import model.AudioItem
import java.util.Comparator
import java.util.Locale

class AlbumDataLoader(
    private val repository: LocalMediaStore,
    private val context: Context,
    private val query: AlbumQuery,
    private val fetchDetails: Boolean
) {
    /**
     * Returns null if the query throws, finds no rows, or fails outside the per-row handling;
     * otherwise the first entry has id -1 and the summed count.
     */
    suspend fun load(): List<Album>? {
        val cursor = try {
            repository.queryAlbumCursor(context, query)
        } catch (ex: Exception) {
            null
        }

        // This return comes before the try, so the cursor is closed here and not by the finally.
        if (cursor == null || cursor.count <= 0) {
            cursor?.close()
            return null
        }

        val albums = mutableListOf<Album>()
        var totalCount = 0

        return try {
            // From API 29 on, rows are counted per bucket here; before that the query supplies a "count" column.
            if (Build.VERSION.SDK_INT >= 29) {
                val counts = HashMap<Long, Long>()
                val seenIds = HashSet<Long>()

                while (cursor.moveToNext()) {
                    try {
                        val bucketId = cursor.getLong(
                            cursor.getColumnIndexOrThrow("bucket_id")
                        )
                        // After the loop, counts maps each bucket to its row count; rows in
                        // buckets 5, 5 and 7 give {5: 2, 7: 1}.
                        counts[bucketId] = (counts[bucketId] ?: 0L) + 1L

                        if (seenIds.contains(bucketId) || !counts.containsKey(bucketId)) continue

                        val name = cursor.getString(
                            cursor.getColumnIndexOrThrow("bucket_display_name")
                        ) ?: "default"
                        val mimeType = cursor.getString(
                            cursor.getColumnIndexOrThrow("mime_type")
                        )
                        val data = cursor.getString(
                            cursor.getColumnIndexOrThrow("_data")
                        )
                        // Only a bucket's first row creates its Album, when its count is still 1;
                        // the loop below sets the final tally.
                        albums.add(Album(bucketId, name, data, mimeType, counts[bucketId]?.toInt() ?: 0))
                        seenIds.add(bucketId)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        ex.message
                    }
                }

                for (album in albums) {
                    // In the example, albums 5 and 7 get 2 and 1, and totalCount becomes 3.
                    album.count = counts[album.id]?.toInt() ?: 0
                    totalCount += album.count
                }
            } else {
                while (cursor.moveToNext()) {
                    try {
                        val data = cursor.getString(
                            cursor.getColumnIndexOrThrow("_data")
                        )
                        val name = cursor.getString(
                            cursor.getColumnIndexOrThrow("bucket_display_name")
                        ) ?: "default"
                        val mimeType = cursor.getString(
                            cursor.getColumnIndexOrThrow("mime_type")
                        )
                        val bucketId = cursor.getLong(
                            cursor.getColumnIndexOrThrow("bucket_id")
                        )
                        val count = cursor.getInt(
                            cursor.getColumnIndexOrThrow("count")
                        )
                        albums.add(Album(bucketId, name, data, mimeType, count))
                        totalCount += count
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        ex.message
                    }
                }
            }

            var coverPath: String? = null
            var coverMime: String? = null
            // The loops leave the cursor past the end, so it is rewound to take the "All" cover
            // from the first row, whatever bucket that row is in.
            if (cursor.moveToFirst()) {
                coverPath = cursor.getString(
                    cursor.getColumnIndexOrThrow("_data")
                )
                coverMime = cursor.getString(
                    cursor.getColumnIndexOrThrow("mime_type")
                )
            }

            if (albums.size > 1) {
                albums.sortWith(AlbumNameComparator())
            }

            if (!fetchDetails) {
                // "All" is inserted after sorting so it stays first whatever its name.
                albums.add(0, Album(-1L, "All", coverPath ?: "", coverMime ?: "", totalCount))
                return albums
            }

            val allItems = mutableListOf<AudioItem>()
            for (album in albums) {
                // This is one query per album; a null result leaves that album's items null and
                // adds nothing to the combined list.
                val items = repository.queryAudioItems(context, query, album.id)
                album.items = items
                if (items != null) {
                    allItems.addAll(items)
                }
            }
            albums.add(0, Album(-1L, "All", coverPath ?: "", coverMime ?: "", totalCount, allItems))
            albums
        } catch (ex: Exception) {
            ex.message
            null
        } finally {
            cursor.close()
        }
    }

    private class AlbumNameComparator : Comparator<Album> {
        override fun compare(a: Album, b: Album): Int {
            // Lowercasing with Locale.ROOT makes the order ignore case without depending on the
            // device locale, so "apple" sorts before "Banana".
            val nameA = a.name.lowercase(Locale.ROOT)
            val nameB = b.name.lowercase(Locale.ROOT)
            return nameA.compareTo(nameB)
        }
    }
}
