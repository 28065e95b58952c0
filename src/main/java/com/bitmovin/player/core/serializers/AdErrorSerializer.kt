/*
 * Generates a serializer for PlayerEvent.AdError from its properties. Properties of type AdItem
 * and AdConfig are looked up contextually in the SerializersModule at runtime.
 */
@file:UseContextualSerialization(AdItem::class, AdConfig::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.AdConfig
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializer
import kotlinx.serialization.UseContextualSerialization

/**
 * If the module does not register AdItem and AdConfig, encoding those properties fails.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializer(forClass = PlayerEvent.AdError::class)
internal object AdErrorSerializer
