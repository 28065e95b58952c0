@file:UseContextualSerialization(AudioTrack::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UseContextualSerialization

/**
 * This [Serializer] is responsible for serializing [SourceEvent.AudioTrackChanged] events. I.e. they will be
 * serialized into something like:
 *
 * ```
 * {
 *   "sourceAudio": null,
 *   "targetAudio": [Audio Track]
 * }
 * ```
 */
@Serializer(forClass = SourceEvent.AudioTrackChanged::class)
internal object AudioTrackChangedSerializer : KSerializer<SourceEvent.AudioTrackChanged>
