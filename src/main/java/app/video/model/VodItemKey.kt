package app.video.model

/**
 * Data class representing a key for a Vod item, consisting of an account ID,
 * video ID, and user ID.
 *
 * @property accountId The account ID associated with the Vod item.
 * @property videoId The video ID associated with the Vod item.
 * @property userId The user ID associated with the Vod item.
 */
data class VodItemKey(
    @JvmField val userId: Long,
    @JvmField val accountId: String,
    @JvmField val videoId: String,
) {
    // Hashes accountId, videoId and userId in that order.
    override fun hashCode(): Int {
        // The hash order (accountId, videoId, userId) need not match declaration order, because
        // the generated equals uses all three fields.
        var result = accountId.hashCode()
        result = 31 * result + videoId.hashCode()
        return 31 * result + userId.hashCode()
    }

    override fun toString(): String {
        return "AccountIdAndVideoId(accountId=$accountId, videoId=$videoId, userId=$userId)"
    }
}
