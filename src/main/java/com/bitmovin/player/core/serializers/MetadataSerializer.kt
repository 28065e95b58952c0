/*
 * Writes a Metadata object as a MetadataSurrogate holding its entries as a list plus its start
 * time; decoding always throws.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.metadata.Metadata
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object MetadataSerializer : KSerializer<Metadata> {
    /**
     * The surrogate's descriptor, matching the structure serialize writes.
     */
    override val descriptor: SerialDescriptor = MetadataSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): Nothing {
        throw SerializationException("Deserializing Metadata not implemented")
    }

    override fun serialize(encoder: Encoder, value: Metadata) {
        // Collects entries by index from 0 until length(); a length of 0 gives an empty list, and
        // a null entry makes the !! throw.
        val entries: List<Metadata.Entry> = (0 until value.length()).map { value.get(it)!! }
        val surrogate = MetadataSurrogate(
            entries = entries,
            startTime = value.startTime,
        )
        encoder.encodeSerializableValue(MetadataSurrogate.serializer(), surrogate)
    }
}
