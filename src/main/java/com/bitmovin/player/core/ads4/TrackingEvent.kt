/*
 * Models each tracking event type as a data class that carries a url. Because the interface is
 * sealed, a when over these types can cover every case without an else branch. Some types add a
 * nullable id. Progress adds an offset, and ViewableImpression adds a nullable viewable flag.
 */
package com.bitmovin.player.core.ads4

internal sealed interface TrackingEvent {
    val url: String

    data class Start(override val url: String) : TrackingEvent
    data class Error(override val url: String) : TrackingEvent
    /**
     * The id may be null, so code that reads it must handle events without one.
     */
    data class Impression(override val url: String, val id: String?) : TrackingEvent
    data class FirstQuartile(override val url: String) : TrackingEvent
    data class Midpoint(override val url: String) : TrackingEvent
    data class ThirdQuartile(override val url: String) : TrackingEvent
    data class Complete(override val url: String) : TrackingEvent
    data class AcceptInvitationLinear(override val url: String) : TrackingEvent
    data class Click(override val url: String, val id: String?) : TrackingEvent
    data class CustomClick(override val url: String, val id: String?) : TrackingEvent
    data class Mute(override val url: String) : TrackingEvent
    data class Unmute(override val url: String) : TrackingEvent
    data class Pause(override val url: String) : TrackingEvent
    data class Resume(override val url: String) : TrackingEvent
    data class TimeSpentViewing(override val url: String) : TrackingEvent
    data class Skip(override val url: String) : TrackingEvent
    data class Rewind(override val url: String) : TrackingEvent
    data class OtherAdInteraction(override val url: String) : TrackingEvent
    /**
     * The offset is a ProgressOffset, so it holds either a Time or a Fraction value.
     */
    data class Progress(override val url: String, val offset: ProgressOffset) : TrackingEvent
    /**
     * Because viewable is nullable, it has three states: true, false or null.
     */
    data class ViewableImpression(
        override val url: String,
        val id: String?,
        val viewable: Boolean?
    ) : TrackingEvent
}
