/*
 * Immutable record implementing Linear by overriding trackingEvents.
 */
package ads.vast

/**
 * Only skipoffset and videoClicks may be null; duration must always be given.
 */
data class InlineLinear(
    val duration: Double,
    val mediaFiles: List<MediaFile>,
    val closedCaptionFiles: List<ClosedCaptionFile>,
    override val trackingEvents: List<TrackingEvent>,
    val skipoffset: Double?,
    val videoClicks: VideoClicks?
) : Linear
