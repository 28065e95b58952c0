/*
 * Generates a serializer for SourceEvent.AudioQualitiesChanged from its properties. AudioQuality
 * values are resolved through the SerializersModule's contextual serializer, which must be
 * registered at runtime.
 */
@file:UseContextualSerialization(AudioQuality::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializer
import kotlinx.serialization.UseContextualSerialization

/**
 * Without that registration, encoding fails when it reaches an AudioQuality property.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializer(forClass = SourceEvent.AudioQualitiesChanged::class)
internal object AudioQualitiesChangedSerializer
