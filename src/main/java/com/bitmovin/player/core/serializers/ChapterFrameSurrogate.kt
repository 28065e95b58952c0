/*
 * Converts ID3 chapter frames to and from a serial format, using a plain data holder and a
 * kotlinx.serialization serializer for it that calls the library's internal API, which is why the
 * file suppresses visibility errors and opts in. To serialize, serialize opens a structure and
 * hands it to the companion's writeSelf, which writes all nine elements by index. To deserialize,
 * the code reads elements by index in any order and records each one in a bit mask. It builds the
 * object only when all nine bits are set. The descriptor, writeSelf, deserialize and
 * childSerializers all depend on one shared index order, and slot 5 of the companion's
 * childSerializers array carries the nested subframes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.metadata.id3.Id3Frame
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.ReferenceArraySerializer
import kotlinx.serialization.internal.StringSerializer

/**
 * Holds the chapter frame's fields in the same order as the serializer's element indices. As with
 * any array property of a data class, equals and hashCode compare subFrames by reference, not by
 * content.
 */
internal data class ChapterFrameSurrogate(
    val chapterId: String,
    val startTimeMs: Int,
    val endTimeMs: Int,
    val startOffset: Long,
    val endOffset: Long,
    val subFrames: Array<Id3Frame>,
    val subFrameCount: Int,
    val id: String,
    val type: String,
) {
    companion object {
        /**
         * Per-element serializer table indexed like the descriptor. Only slot 5 is filled, because
         * the other eight elements are ints, longs or strings written with dedicated encode calls.
         * Slot 5 writes the array item by item through a polymorphic serializer, so every Id3Frame
         * subclass that occurs must be registered for polymorphic use in the format's serializers
         * module.
         */
        internal val childSerializers: Array<KSerializer<Any>?> = arrayOf(
            null,
            null,
            null,
            null,
            null,
            ReferenceArraySerializer(Id3Frame::class, PolymorphicSerializer(Id3Frame::class, arrayOf())) as KSerializer<Any>,
            null,
            null,
            null,
        )

        /**
         * Writes all nine elements unconditionally, with no skipping of defaults, using indices 0
         * to 8, which must match the descriptor's addElement order. The caller opens the structure
         * before this call and closes it after.
         */
        internal fun writeSelf(self: ChapterFrameSurrogate, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            val cSD: Array<KSerializer<Any>?> = childSerializers

            output.encodeStringElement(serialDesc, 0, self.chapterId)
            output.encodeIntElement(serialDesc, 1, self.startTimeMs)
            output.encodeIntElement(serialDesc, 2, self.endTimeMs)
            output.encodeLongElement(serialDesc, 3, self.startOffset)
            output.encodeLongElement(serialDesc, 4, self.endOffset)
            output.encodeSerializableElement(serialDesc, 5, cSD[5]!!, self.subFrames)
            output.encodeIntElement(serialDesc, 6, self.subFrameCount)
            output.encodeStringElement(serialDesc, 7, self.id)
            output.encodeStringElement(serialDesc, 8, self.type)
        }

        fun serializer(): KSerializer<ChapterFrameSurrogate> = ChapterFrameSurrogateSerializer
    }
}

private object ChapterFrameSurrogateSerializer : GeneratedSerializer<ChapterFrameSurrogate> {
    /**
     * All nine elements are added with optional set to false, so deserialize treats any absent one
     * as an error. The serial name given here is the type name that formats see.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.ChapterFrameSurrogate", this, 9).apply {
        addElement("chapterId", false)
        addElement("startTimeMs", false)
        addElement("endTimeMs", false)
        addElement("startOffset", false)
        addElement("endOffset", false)
        addElement("subFrames", false)
        addElement("subFrameCount", false)
        addElement("id", false)
        addElement("type", false)
    }

    override fun serialize(encoder: Encoder, value: ChapterFrameSurrogate) {
        val serialDesc = descriptor

        val output = encoder.beginStructure(serialDesc)

        ChapterFrameSurrogate.writeSelf(value, output, serialDesc)

        output.endStructure(serialDesc)
    }

    /**
     * Empty because ChapterFrameSurrogate has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): ChapterFrameSurrogate {
        val serialDesc = this.descriptor

        val cSD: Array<KSerializer<Any>?> = ChapterFrameSurrogate.childSerializers
        var chapterId: String? = null
        var startTimeMs = 0
        var endTimeMs = 0
        var startOffset = 0L
        var endOffset = 0L
        var subFrames: Array<Id3Frame>? = null
        var subFrameCount = 0
        var id: String? = null
        var type: String? = null

        // Bit i is set once element i has been read: index 4 sets 0x10 and index 8 sets 0x100, so
        // a complete input leaves 0x1ff.
        var bitMask0 = 0

        val input = decoder.beginStructure(serialDesc)
        input.decodeSequentially()

        // Elements may arrive in any order, and each index routes to its own field. An index
        // outside 0 to 8 raises UnknownFieldException.
        loop@while (true) {
            val index = input.decodeElementIndex(serialDesc)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    bitMask0 = bitMask0 or 0x1
                    chapterId = input.decodeStringElement(serialDesc, 0)
                }
                1 -> {
                    bitMask0 = bitMask0 or 0x2
                    startTimeMs = input.decodeIntElement(serialDesc, 1)
                }
                2 -> {
                    bitMask0 = bitMask0 or 0x4
                    endTimeMs = input.decodeIntElement(serialDesc, 2)
                }
                3 -> {
                    bitMask0 = bitMask0 or 0x8
                    startOffset = input.decodeLongElement(serialDesc, 3)
                }
                4 -> {
                    bitMask0 = bitMask0 or 0x10
                    endOffset = input.decodeLongElement(serialDesc, 4)
                }
                5 -> {
                    bitMask0 = bitMask0 or 0x20
                    // The array decoded so far, or null the first time, is passed as the previous
                    // value. The cast relies on slot 5 producing an Array<Id3Frame>.
                    subFrames = input.decodeSerializableElement(
                        serialDesc,
                        5,
                        cSD[5]!!,
                        subFrames
                    ) as Array<Id3Frame>
                }
                6 -> {
                    bitMask0 = bitMask0 or 0x40
                    subFrameCount = input.decodeIntElement(serialDesc, 6)
                }
                7 -> {
                    bitMask0 = bitMask0 or 0x80
                    id = input.decodeStringElement(serialDesc, 7)
                }
                8 -> {
                    bitMask0 = bitMask0 or 0x100
                    type = input.decodeStringElement(serialDesc, 8)
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(serialDesc)

        // All nine fields are required.
        if (511 != bitMask0 and 0x1ff) {
            // For example, an input lacking only "type" leaves bitMask0 at 0xff (255), which
            // differs from 511, so this reports the unset element as missing.
            throwMissingFieldException(bitMask0, 511, descriptor)
            throw NullPointerException()
        } else {
            // The !! operators hold here, because all nine bits being set means every nullable
            // local was assigned.
            return ChapterFrameSurrogate(
                chapterId = chapterId!!,
                startTimeMs = startTimeMs,
                endTimeMs = endTimeMs,
                startOffset = startOffset,
                endOffset = endOffset,
                subFrames = subFrames!!,
                subFrameCount = subFrameCount,
                id = id!!,
                type = type!!,
            )
        }
    }

    /**
     * Lists the element serializers in descriptor order. Primitive serializers stand where
     * writeSelf uses direct encode calls, and index 5 reuses the shared polymorphic array
     * serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val cSD: Array<KSerializer<Any>?> = ChapterFrameSurrogate.childSerializers
        return arrayOf(
            StringSerializer,
            IntSerializer,
            IntSerializer,
            LongSerializer,
            LongSerializer,
            cSD[5]!!,
            IntSerializer,
            StringSerializer,
            StringSerializer,
        )
    }
}
