package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer

/**
 * This [Serializer] is responsible for serializing [PlayerEvent.TimeChanged] events. I.e. they
 * will be serialized into something like:
 * ```
 * {
 *   "time": 1.0
 * }
 * ```
 */
@Serializer(forClass = PlayerEvent.TimeChanged::class)
internal object TimeChangedSerializer : KSerializer<PlayerEvent.TimeChanged>
