/*
 * Selects which of an ad's tracking pixels belong to a given ad event. Each selection filters
 * `ad.trackingPixel` by runtime class through `getEventsOfType`. Impression pixels are ordered by
 * id. Viewable-impression pixels are ordered by id and kept only when their viewable flag equals
 * the started event's. Progress pixels are kept only if their offset was crossed between the
 * previous and the current playback time.
 */
package com.bitmovin.player.core.scoped

import com.bitmovin.player.core.ads4.AdEvent2
import com.bitmovin.player.core.ads4.ProgressOffset
import com.bitmovin.player.core.ads4.TrackingEvent
import kotlin.reflect.KClass

internal fun AdEvent2.getAdEvents(): List<TrackingEvent.Impression> {
    return getSortedEvents()
}

/**
 * Returns pixels in their original order, or an empty list when none match.
 */
internal fun AdEvent2.getEventsOfType(type: KClass<out TrackingEvent>): List<TrackingEvent> {
    return filterEventsByType(type)
}

private fun AdEvent2.filterEventsByType(type: KClass<out TrackingEvent>): List<TrackingEvent> {
    // `isInstance` also matches subclasses of `type`, so every result can be cast to `type`.
    return ad.trackingPixel.filter { type.isInstance(it) }
}

internal fun AdEvent2.ProgressEvent.getProgressEvents(): List<TrackingEvent.Progress> {
    return getProgressEventsInRange()
}

// Keeps the progress events whose offset lies after the last playback time and up to the current one
@Suppress("UNCHECKED_CAST")
private fun AdEvent2.ProgressEvent.getProgressEventsInRange(): List<TrackingEvent.Progress> {
    // Stays null on the first progress update, so fraction offsets then count as not yet passed.
    val start = lastPlaybackTime?.let { it / duration }
    val end = playbackTime / duration
    // The casts hold because `getEventsOfType` kept only `Progress` instances. A seek backwards or
    // a repeated time (last >= current) selects nothing.
    return getEventsOfType(TrackingEvent.Progress::class).filter { event ->
        (lastPlaybackTime?.let { it < playbackTime } ?: true) &&
            when (val offset = (event as TrackingEvent.Progress).offset) {
                is ProgressOffset.Fraction -> run {
                    val percentage = offset.percentage
                    // Example: duration 20, last 4, now 6 gives start 0.2 and end 0.3, so an
                    // offset of 0.25 is kept and 0.2 is dropped.
                    val alreadyPassed = start.let { it != null && it >= percentage }
                    val notReached = end < percentage
                    !alreadyPassed && !notReached
                }
                is ProgressOffset.Time -> run {
                    val seconds = offset.second
                    // The window is open at the last time and closed at the current one. With last
                    // 4 and now 6, offsets 5 and 6 fire, but 4 does not.
                    val alreadyPassed = lastPlaybackTime?.let { it >= seconds } ?: false
                    val notReached = playbackTime < seconds
                    !alreadyPassed && !notReached
                }
            }
    } as List<TrackingEvent.Progress>
}

internal fun AdEvent2.StartedEvent.getSortedTargetEvents(): List<TrackingEvent.ViewableImpression> {
    return getSortedTargetEventsMatching()
}

@Suppress("UNCHECKED_CAST")
private fun AdEvent2.StartedEvent.getSortedTargetEventsMatching(): List<TrackingEvent.ViewableImpression> {
    // Sorting happens before filtering, so the viewable flag decides which trackers remain, while
    // id decides their sequence.
    return getEventsOfType(TrackingEvent.ViewableImpression::class)
        .sortedBy { (it as TrackingEvent.ViewableImpression).id }
        .filter { (it as TrackingEvent.ViewableImpression).viewable == viewable }
            as List<TrackingEvent.ViewableImpression>
}

@Suppress("UNCHECKED_CAST")
private fun AdEvent2.getSortedEvents(): List<TrackingEvent.Impression> {
    // The cast holds because only `Impression` instances pass the filter.
    return (getEventsOfType(TrackingEvent.Impression::class) as List<TrackingEvent.Impression>)
        .sortedBy { it.id }
}
