/*
 * Generates a serializer for PlayerEvent.Impression from its properties. ImpressionData is encoded
 * through a contextual serializer that the SerializersModule must supply at runtime.
 */
@file:UseContextualSerialization(ImpressionData::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.data.ImpressionData
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializer
import kotlinx.serialization.UseContextualSerialization

@OptIn(ExperimentalSerializationApi::class)
@Serializer(forClass = PlayerEvent.Impression::class)
internal object ImpressionSerializer
