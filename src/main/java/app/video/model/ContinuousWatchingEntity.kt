package app.video.model

/**
 * Data class representing an item in a user's continuous watching
 * list. It provides all the necessary data to track video progress
 * and user's last watched timestamp.
 */
data class ContinuousWatchingEntity(
    @JvmField val progress: Int,
    @JvmField val userId: Long,
    @JvmField val timestamp: Long,
    @JvmField val accountId: String,
    @JvmField val videoId: String,
) {
    /**
     * The key leaves out userId, progress and timestamp. For example, accountId "a1" and videoId
     * "v9" give "a1:v9".
     */
    fun toKey(): String {
        return "$accountId:$videoId"
    }

    // Hashes accountId, videoId, progress, userId and timestamp in that order.
    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + videoId.hashCode()
        // progress is already an Int, so it is mixed in directly.
        result = 31 * result + progress
        result = 31 * result + userId.hashCode()
        return 31 * result + timestamp.hashCode()
    }

    override fun toString(): String {
        return "ContinuousWatchingVodItem(accountId=$accountId, videoId=$videoId, " +
            "progress=$progress, userId=$userId, timestamp=$timestamp)"
    }
}
