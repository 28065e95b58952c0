package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer

/**
 * This [Serializer] is responsible for serializing
 * [PlayerEvent.VrViewingDirectionChanged] events. I.e. they will be
 * serialized into an empty object:
 *
 * ```
 * {}
 * ```
 */
@Serializer(forClass = PlayerEvent.VrViewingDirectionChanged::class)
internal object VrViewingDirectionChangedSerializer : KSerializer<PlayerEvent.VrViewingDirectionChanged>
