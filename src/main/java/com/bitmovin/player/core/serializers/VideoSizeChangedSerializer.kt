/*
 * The serialization plugin generates a serializer for PlayerEvent.VideoSizeChanged from that
 * class's properties.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializer

@OptIn(ExperimentalSerializationApi::class)
@Serializer(forClass = PlayerEvent.VideoSizeChanged::class)
internal object VideoSizeChangedSerializer
