/*
 * Holds the five string fields of a comment frame and converts them to and from a
 * kotlinx.serialization format. Decoding reads element indices from the decoder in whatever order
 * they arrive and sets one bit in a mask for each field it sees. After the structure ends, it
 * rejects the input unless all five bits are set. Encoding opens a structure and hands the field
 * writes to the companion's write, which emits elements 0 through 4 in order. The descriptor,
 * childSerializers and the element indices used in both directions must stay aligned, because each
 * field is addressed only by its position.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

internal data class CommentFrameSurrogate(
    val language: String,
    val description: String,
    val text: String,
    val id: String,
    val type: String,
) {
    object CommentFrameSurrogateSerializer : GeneratedSerializer<CommentFrameSurrogate> {
        /**
         * The false flag marks each element as not optional, and the order of the addElement calls
         * fixes the index that deserialize and write use for each field.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.CommentFrameSurrogate", this, 5)
                .apply {
                    addElement("language", false)
                    addElement("description", false)
                    addElement("text", false)
                    addElement("id", false)
                    addElement("type", false)
                }

        /**
         * Lists the element serializers in index order, all strings, matching the five descriptor
         * entries.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer
        )

        override fun deserialize(decoder: Decoder): CommentFrameSurrogate {
            val descriptor = descriptor
            val compositeDecoder = decoder.beginStructure(descriptor)
            // The Boolean result is ignored, so sequential and keyed input both go through the
            // same index loop below.
            compositeDecoder.decodeSequentially()
            var index: Int
            // Bit n set means element n was read; for example, input with only language and text
            // gives 1 or 4 = 5.
            var bitMask0 = 0
            var language: String? = null
            var description: String? = null
            var text: String? = null
            var id: String? = null
            var type: String? = null
            while (true) {
                // A key that appears twice simply overwrites the earlier value, because each
                // branch assigns again.
                index = compositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        bitMask0 = bitMask0 or 1
                        language = compositeDecoder.decodeStringElement(descriptor, 0)
                    }
                    1 -> {
                        description = compositeDecoder.decodeStringElement(descriptor, 1)
                        bitMask0 = bitMask0 or 2
                    }
                    2 -> {
                        text = compositeDecoder.decodeStringElement(descriptor, 2)
                        bitMask0 = bitMask0 or 4
                    }
                    3 -> {
                        id = compositeDecoder.decodeStringElement(descriptor, 3)
                        bitMask0 = bitMask0 or 8
                    }
                    4 -> {
                        type = compositeDecoder.decodeStringElement(descriptor, 4)
                        bitMask0 = bitMask0 or 16
                    }
                    else -> {
                        // Any index outside 0..4 stops decoding with an exception.
                        throw UnknownFieldException(index)
                    }
                }
            }
            compositeDecoder.endStructure(descriptor)
            // All five elements are required
            if (31 != (bitMask0 and 31)) {
                // Reports the fields whose bits are clear; with mask 5, description, id and type
                // are named as missing.
                throwMissingFieldException(bitMask0, 31, descriptor)
            }
            // The mask check above guarantees every element is non-null here, so the !! assertions
            // cannot fail.
            return CommentFrameSurrogate(language!!, description!!, text!!, id!!, type!!)
        }

        override fun serialize(encoder: Encoder, value: CommentFrameSurrogate) {
            val descriptor = descriptor
            val compositeEncoder = encoder.beginStructure(descriptor)
            // Routing through the companion write keeps the element order fixed at 0 to 4 for
            // every format.
            CommentFrameSurrogate.write(value, compositeEncoder, descriptor)
            compositeEncoder.endStructure(descriptor)
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return emptyArray()
        }
    }

    companion object {
        fun serializer(): KSerializer<CommentFrameSurrogate> {
            return CommentFrameSurrogateSerializer
        }

        /**
         * Writes all five elements with no default skipping, so every encoded value carries every
         * field; the caller must begin the structure first and end it afterward, as serialize
         * does.
         */
        fun write(value: CommentFrameSurrogate, compositeEncoder: CompositeEncoder, serialDescriptor: SerialDescriptor) {
            compositeEncoder.encodeStringElement(serialDescriptor, 0, value.language)
            compositeEncoder.encodeStringElement(serialDescriptor, 1, value.description)
            compositeEncoder.encodeStringElement(serialDescriptor, 2, value.text)
            compositeEncoder.encodeStringElement(serialDescriptor, 3, value.id)
            compositeEncoder.encodeStringElement(serialDescriptor, 4, value.type)
        }
    }
}
