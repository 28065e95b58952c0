package com.bitmovin.player.core.serializers

import com.bitmovin.player.core.playback.AttachableSource

/**
 * Serialization goes through a surrogate holding only the id and config, so other state of the
 * source is not written.
 */
internal object DefaultSourceSerializer : hu.c_2<AttachableSource> {
    override val descriptor: ju.e_2 = DefaultSourceSurrogate.serializer().descriptor

    override fun serialize(encoder: ku.d_2, value: AttachableSource) {
        val surrogate = DefaultSourceSurrogate(
            value.id,
            value.config,
        )

        encoder.t(DefaultSourceSurrogate.serializer(), surrogate)
    }

    /**
     * Decoding always throws; this serializer is output only.
     */
    override fun deserialize(decoder: ku.c_2): Nothing {
        throw androidx.lifecycle.g0_2.c(decoder, "decoder", "Deserializing DefaultSource not implemented")
    }
}
