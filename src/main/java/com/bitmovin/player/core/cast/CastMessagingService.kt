/*
 * Contract that combines an event bus for PrivateCastEvent with disposal and a set of commands.
 * The commands play an ad source at a start time, select audio or subtitles by a nullable id, set
 * playback speed and shift time by a difference in seconds.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.api.source.Source
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.events.EventBus
import com.bitmovin.player.event.PrivateCastEvent

internal interface CastMessagingService :
    EventBus<PrivateCastEvent>,
    Disposable {
    fun playAdAt(
        source: Source,
        startTime: Double,
    )

    fun setAudio(id: String?)

    fun setSubtitle(id: String?)

    fun setPlaybackSpeed(playbackSpeed: Float)

    fun timeShift(diffInSeconds: Double)
}
