package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdSourceType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Write-only serializer; the source type is always written as Ima, whatever the item holds.
 */
internal object AdItemSerializer : KSerializer<AdItem> {
    // An AdItem with a single source is written with that source inlined; one with several sources
    // is written with the sources as a list. The descriptor is the one of the single-source form.
    override val descriptor = SingleSourceAdItemSurrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: AdItem) {
        // Exactly one source selects the inlined form; zero sources falls to the list form and is
        // written with an empty list.
        if (value.sources.size == 1) {
            val surrogate = SingleSourceAdItemSurrogate(
                client = AdSourceType.Ima,
                offset = value.position,
                tag = value.sources[0].tag
            )

            encoder.encodeSerializableValue(SingleSourceAdItemSurrogate.serializer(), surrogate)
        } else {
            val surrogate = MultiSourceAdItemSurrogate(
                client = AdSourceType.Ima,
                offset = value.position,
                tag = value.sources.map { AdItemPropertyUrl(it.tag) }
            )

            encoder.encodeSerializableValue(MultiSourceAdItemSurrogate.serializer(), surrogate)
        }
    }

    /**
     * Reading an AdItem always throws, so this serializer can only be used for output.
     */
    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserialization of AdItem not implemented")
    }
}
