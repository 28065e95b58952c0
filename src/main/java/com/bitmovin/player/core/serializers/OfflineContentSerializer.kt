/*
 * Converts OfflineContent to and from a V2OfflineContentSurrogate that holds its source config,
 * root folder and content ID. Encoding copies those three fields into the surrogate. Decoding
 * reads a surrogate and rebuilds the content through OfflineContent.create. Both directions share
 * the surrogate's descriptor and field layout.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.offline.OfflineContent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object OfflineContentSerializer : KSerializer<OfflineContent> {
    override val descriptor = V2OfflineContentSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): OfflineContent {
        val surrogate = decoder.decodeSerializableValue(V2OfflineContentSurrogate.serializer())
        return OfflineContent.create(surrogate.sourceConfig, surrogate.rootFolder, surrogate.contentID)
    }

    override fun serialize(encoder: Encoder, value: OfflineContent) {
        val surrogate = V2OfflineContentSurrogate(
            sourceConfig = value.sourceConfig,
            rootFolder = value.rootFolder,
            contentID = value.contentID,
        )

        encoder.encodeSerializableValue(V2OfflineContentSurrogate.serializer(), surrogate)
    }
}
