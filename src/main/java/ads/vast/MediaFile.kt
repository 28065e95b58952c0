/*
 * Immutable media file description; url, delivery, type, width and height are required.
 */
package ads.vast

/**
 * Every other field is nullable, and fileSize is held as a Long.
 */
data class MediaFile(
    val url: String,
    val delivery: Delivery,
    val type: String,
    val width: Int,
    val height: Int,
    val bitrate: Int?,
    val minBitrate: Int?,
    val maxBitrate: Int?,
    val scalable: Boolean?,
    val maintainAspectRatio: Boolean?,
    val mediaType: String?,
    val codec: String?,
    val fileSize: Long?,
    val apiFramework: String?
)
