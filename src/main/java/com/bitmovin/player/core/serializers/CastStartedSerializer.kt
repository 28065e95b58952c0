/*
 * The serialization plugin generates a serializer for PlayerEvent.CastStarted from that class's
 * properties.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializer

@OptIn(ExperimentalSerializationApi::class)
@Serializer(forClass = PlayerEvent.CastStarted::class)
internal object CastStartedSerializer
