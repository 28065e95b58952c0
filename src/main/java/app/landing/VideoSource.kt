package app.landing

/**
 * A shelf whose videos come from the video catalogue, in the given order, at most limit of them
 * (no limit when null), filtered by tags.
 */
sealed class VideoSource(
    val sortOrder: SortOrder,
    val limit: Int?,
    val tags: ArrayList<TagItem>?
) : ContentSource {

    enum class SortOrder {
        MOST_RECENTLY_PUBLISHED,
        MOST_RECENTLY_CREATED,
        MOST_POPULAR,
        NO_SORT
    }
}

/**
 * The videos of one catalogue playlist.
 */
class PlaylistSource(
    val playlistId: String,
    sortOrder: SortOrder,
    limit: Int?,
    tags: ArrayList<TagItem>?
) : VideoSource(sortOrder, limit, tags)

/**
 * The videos that a catalogue search query finds.
 */
class SearchSource(
    val query: String,
    sortOrder: SortOrder,
    limit: Int?,
    tags: ArrayList<TagItem>?
) : VideoSource(sortOrder, limit, tags)
