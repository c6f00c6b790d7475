package model

/** One media-store bucket (folder) and, when loaded, its items. Id -1 is the "All" album. */
data class Album(
    val id: Long,
    val name: String,
    val path: String,
    val mimeType: String?,
    var count: Int,
    var items: List<AudioItem>? = null
)
