package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Implementation of a serializer for DateRangeMetadata. The current implementation allows only for
 * serialization. The `deserialize` method is not implemented.
 * It utilizes the DateRangeMetadataSurrogate to transform DateRangeMetadata instance into a surrogate object,
 * which is then encoded using the serializer of the DateRangeMetadataSurrogate.
 */
internal object DateRangeMetadataSerializer : KSerializer<DateRangeMetadata> {

    /**
     * Schema comes from the surrogate, which is what serialize actually writes.
     */
    override val descriptor: SerialDescriptor =
        DateRangeMetadataSurrogate.serializer().descriptor

    /**
     * Always throws; this type can be written but not read.
     */
    override fun deserialize(decoder: Decoder): Nothing {
        error("Deserializing DateRangeMetadata not implemented")
    }

    /**
     * Argument order must follow the surrogate's constructor; the fields are passed by position,
     * not by name.
     */
    override fun serialize(encoder: Encoder, value: DateRangeMetadata) {
        encoder.encodeSerializableValue(
            serializer = DateRangeMetadataSurrogate.serializer(),
            value = DateRangeMetadataSurrogate(
                value.id,
                value.classLabel,
                value.startDate,
                value.duration,
                value.plannedDuration,
                value.endOnNext,
                value.clientAttributes,
                value.type,
            ),
        )
    }
}
