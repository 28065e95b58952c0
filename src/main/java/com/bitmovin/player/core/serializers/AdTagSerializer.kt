package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.AdTag
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer

// The serialization plugin generates the descriptor and the (de)serialization of url and type.
@OptIn(ExperimentalSerializationApi::class)
@Serializer(forClass = AdTag::class)
internal object AdTagSerializer : KSerializer<AdTag>
