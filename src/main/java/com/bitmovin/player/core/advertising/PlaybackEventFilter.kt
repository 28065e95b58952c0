/*
 * Defines a predicate that is true for every event class except Play, Playing, Paused and
 * TimeChanged, which the advertising service uses around ad breaks, and gives each AdItem a source
 * type taken from its first source.
 */
package com.bitmovin.player.core.advertising

import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent.Paused
import com.bitmovin.player.api.event.PlayerEvent.Play
import com.bitmovin.player.api.event.PlayerEvent.Playing
import com.bitmovin.player.api.event.PlayerEvent.TimeChanged
import kotlin.reflect.KClass

private val playbackEventClasses = listOf(
    Play::class,
    Playing::class,
    Paused::class,
    TimeChanged::class
)

/**
 * Returns true for event classes that are not playback events.
 */
internal fun filterOutPlaybackEvents(eventClass: KClass<out Event>): Boolean =
    eventClass !in playbackEventClasses

/**
 * Only the first source counts, and an item with no sources is Unknown.
 */
internal val AdItem.type: AdSourceType
    get() = if (sources.isEmpty()) {
        AdSourceType.Unknown
    } else {
        sources[0].type
    }
