/*
 * Converts SynchronizationConfigEntry to and from a two-field structure: a string source at index
 * 0 and a LiveSynchronizationMethod enum at index 1. Decoding takes fields in whatever order the
 * decoder yields them and records each one in a bit mask. It builds the entry only after the mask
 * shows both fields were seen. Encoding writes both fields in index order. The descriptor indices,
 * the decode branches and the encode calls must stay in step, so adding a field means changing all
 * three and widening the mask.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.live.LiveSynchronizationMethod
import com.bitmovin.player.api.live.SynchronizationConfigEntry
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.createSimpleEnumSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SynchronizationConfigEntrySerializer : KSerializer<SynchronizationConfigEntry> {
    /**
     * Both elements are declared non-optional, and their positions here define the indices 0 and 1
     * used by decode and encode.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.live.SynchronizationConfigEntry",
        null,
        2
    ).apply {
        addElement("source", isOptional = false)
        addElement("method", isOptional = false)
    }

    override fun deserialize(decoder: Decoder): SynchronizationConfigEntry {
        var isCompleted = false
        // Bit value 1 marks source and bit value 2 marks method. A repeated field sets the same
        // bit again, and its later value replaces the earlier one.
        var seenFields = 0
        var source: String? = null
        var method: LiveSynchronizationMethod? = null
        decoder.beginStructure(descriptor).apply {
            decodeSequentially()
            while (!isCompleted) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> isCompleted = true
                    0 -> {
                        source = decodeStringElement(descriptor, 0)
                        seenFields = seenFields or 1
                    }

                    1 -> {
                        // The enum serializer is rebuilt from LiveSynchronizationMethod.values()
                        // on every call, so it accepts exactly the constants that enum declares.
                        method = decodeSerializableElement(
                            descriptor,
                            1,
                            createSimpleEnumSerializer(
                                "com.bitmovin.player.api.live.LiveSynchronizationMethod",
                                LiveSynchronizationMethod.values()
                            ),
                            method
                        )
                        seenFields = seenFields or 2
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }

        // Both fields are required
        if ((seenFields and 3) != 3) {
            // Example: if only source is present the mask is 1, and 1 and 3 gives 1, not 3. The
            // call therefore throws, using the descriptor to name the missing element.
            throwMissingFieldException(seenFields, 3, descriptor)
        }

        // Once the mask check passes, both variables hold values from non-null decode results, so
        // neither !! can fail here.
        return SynchronizationConfigEntry(source!!, method!!)
    }

    override fun serialize(encoder: Encoder, value: SynchronizationConfigEntry) {
        encoder.beginStructure(descriptor).apply {
            // The write order matches the descriptor indices 0 and 1, which the decode branches
            // expect.
            encodeStringElement(descriptor, 0, value.source)
            encodeSerializableElement(
                descriptor,
                1,
                createSimpleEnumSerializer(
                    "com.bitmovin.player.api.live.LiveSynchronizationMethod",
                    LiveSynchronizationMethod.values()
                ),
                value.method
            )
            endStructure(descriptor)
        }
    }
}
