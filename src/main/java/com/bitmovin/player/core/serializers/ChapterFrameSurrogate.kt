package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.metadata.id3.Id3Frame
import com.google.android.gms.internal.ads.u7_2
import kotlinx.serialization.UnknownFieldException

@hu.l_2
private data class ChapterFrameSurrogate(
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
         * Only slot 5, the sub-frame array, needs a serializer of its own; the other slots hold
         * primitives or strings and stay null.
         */
        internal val childSerializers: Array<hu.c_2<Any>?> = arrayOf(
            null,
            null,
            null,
            null,
            null,
            lu.z1_2(Id3Frame::class, hu.f_2(Id3Frame::class, arrayOf())) as hu.c_2<Any>,
            null,
            null,
            null,
        )

        /**
         * Writes all nine fields unconditionally, in descriptor order; the element indices 0 to 8
         * must match the names registered in the descriptor.
         */
        internal fun writeSelf(self: ChapterFrameSurrogate, output: ku.b_2, serialDesc: ju.e_2) {
            val cSD: Array<hu.c_2<Any>?> = childSerializers

            output.j(serialDesc, 0, self.chapterId)
            output.k(1, self.startTimeMs, serialDesc)
            output.k(2, self.endTimeMs, serialDesc)
            output.D(serialDesc, 3, self.startOffset)
            output.D(serialDesc, 4, self.endOffset)
            output.e(serialDesc, 5, cSD[5]!!, self.subFrames)
            output.k(6, self.subFrameCount, serialDesc)
            output.j(serialDesc, 7, self.id)
            output.j(serialDesc, 8, self.type)
        }

        fun serializer(): hu.c_2<ChapterFrameSurrogate> = ChapterFrameSurrogateSerializer
    }
}

/**
 * Every element is registered as not optional, so a payload missing any of the nine fields fails
 * to decode.
 */
private object ChapterFrameSurrogateSerializer : lu.k0_2<ChapterFrameSurrogate> {
    /**
     * The serial name is under a json package rather than this class's package; renaming it
     * changes the descriptor that output is keyed by.
     */
    override val descriptor: ju.e_2 = lu.t1_2("com.bitmovin.player.json.serializers.ChapterFrameSurrogate", this, 9).apply {
        k("chapterId", false)
        k("startTimeMs", false)
        k("endTimeMs", false)
        k("startOffset", false)
        k("endOffset", false)
        k("subFrames", false)
        k("subFrameCount", false)
        k("id", false)
        k("type", false)
    }

    override fun serialize(encoder: ku.d_2, value: ChapterFrameSurrogate) {
        val serialDesc = descriptor

        val output = encoder.c(serialDesc)

        ChapterFrameSurrogate.writeSelf(value, output, serialDesc)

        output.b(serialDesc)
    }

    override fun typeParametersSerializers(): Array<hu.c_2<*>> = androidx.appcompat.widget.n_2.k

    override fun deserialize(decoder: ku.c_2): ChapterFrameSurrogate {
        val serialDesc = this.descriptor

        val cSD: Array<hu.c_2<Any>?> = ChapterFrameSurrogate.childSerializers
        var chapterId: String? = null
        var startTimeMs = 0
        var endTimeMs = 0
        var startOffset = 0L
        var endOffset = 0L
        var subFrames: Array<Id3Frame>? = null
        var subFrameCount = 0
        var id: String? = null
        var type: String? = null

        // Bit n is set when element n has been read; nine fields give a full mask of 0x1ff (511).
        var bitMask0 = 0

        val input = decoder.c(serialDesc)
        input.j()

        // Fields may arrive in any order; -1 ends the object.
        loop@while (true) {
            val index = input.E(serialDesc)
            when (index) {
                -1 -> break@loop
                0 -> {
                    bitMask0 = bitMask0 or 0x1
                    chapterId = input.s(serialDesc, 0)
                }
                1 -> {
                    bitMask0 = bitMask0 or 0x2
                    startTimeMs = input.t(serialDesc, 1)
                }
                2 -> {
                    bitMask0 = bitMask0 or 0x4
                    endTimeMs = input.t(serialDesc, 2)
                }
                3 -> {
                    bitMask0 = bitMask0 or 0x8
                    startOffset = input.h(serialDesc, 3)
                }
                4 -> {
                    bitMask0 = bitMask0 or 0x10
                    endOffset = input.h(serialDesc, 4)
                }
                5 -> {
                    bitMask0 = bitMask0 or 0x20
                    // The previous value is passed in so a repeated key can merge into what was
                    // already decoded.
                    subFrames = input.w(
                        serialDesc,
                        5,
                        cSD[5]!!,
                        subFrames
                    ) as Array<Id3Frame>
                }
                6 -> {
                    bitMask0 = bitMask0 or 0x40
                    subFrameCount = input.t(serialDesc, 6)
                }
                7 -> {
                    bitMask0 = bitMask0 or 0x80
                    id = input.s(serialDesc, 7)
                }
                8 -> {
                    bitMask0 = bitMask0 or 0x100
                    type = input.s(serialDesc, 8)
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.b(serialDesc)

        // All nine fields are required.
        if (511 != bitMask0 and 0x1ff) {
            u7_2.L(bitMask0, 511, descriptor)
            throw NullPointerException()
        } else {
            // The !! casts cannot fail here because the mask check proved every nullable field was
            // assigned.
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
     * Order must follow element indices: string, three ints and longs, the array, an int and two
     * strings.
     */
    override fun childSerializers(): Array<hu.c_2<*>> {
        val cSD: Array<hu.c_2<Any>?> = ChapterFrameSurrogate.childSerializers
        return arrayOf(
            lu.g2_2.a,
            lu.t0_2.a,
            lu.t0_2.a,
            lu.d1.a,
            lu.d1.a,
            cSD[5]!!,
            lu.t0_2.a,
            lu.g2_2.a,
            lu.g2_2.a,
        )
    }
}
