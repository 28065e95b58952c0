package com.bitmovin.player.core.serializers

import com.bitmovin.player.media.subtitle.vtt.VttLine

internal object VttLineSerializer : hu.c_2<VttLine> {

    override val descriptor: ju.e_2 = VttLine.serializer().descriptor

    /**
     * A numeric line is written as a number and any other variant as the string "auto", so the
     * output field mixes two JSON types.
     */
    override fun serialize(encoder: ku.d_2, value: VttLine) {
        when (value) {
            is VttLine.LineValue -> {
                encoder.x(value.number)
            }

            else -> {
                encoder.E("auto")
            }
        }
    }

    /**
     * Decoding always throws; only the encoding direction is supported.
     */
    override fun deserialize(decoder: ku.c_2): Nothing {
        throw androidx.lifecycle.g0_2.c(decoder, "decoder", "Deserializing VttLine not implemented")
    }
}
