package app.video.model

/**
 * Data class representing a VOD (Video on Demand) item in the watchlist.
 *
 * @property accountId Unique identifier for the account.
 * @property videoId Unique identifier for the video.
 * @property userId Unique identifier for the user.
 * @property timestamp Timestamp of the watchlist item.
 * @property itemId Identifier for the watchlist item.
 */
data class WatchlistEntity(
    @JvmField val userId: Long,
    @JvmField val timestamp: Long,
    @JvmField val itemId: Long,
    @JvmField val accountId: String,
    @JvmField val videoId: String,
) {
    // Hashes accountId, videoId, userId, timestamp and itemId in that order.
    override fun hashCode(): Int {
        // All five fields feed the hash, matching the generated equals. Reordering these steps
        // changes the hash values.
        var result = accountId.hashCode()
        result = 31 * result + videoId.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + timestamp.hashCode()
        return 31 * result + itemId.hashCode()
    }

    override fun toString(): String {
        return "WatchlistVodItem(accountId=$accountId, videoId=$videoId, " +
            "userId=$userId, timestamp=$timestamp, id=$itemId)"
    }
}
