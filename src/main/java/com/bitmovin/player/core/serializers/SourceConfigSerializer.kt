/*
 * Converts SourceConfig to and from SourceConfigSurrogate, which defines the wire format. Decoding
 * reads the surrogate and resolves the URL and type together through resolveSource. It then maps
 * the remaining fields, taking poster persistence and start offset from the surrogate's
 * playbackOptions. Encoding copies the config's fields into the surrogate and writes that.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.media.LabelingConfig
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceOptions
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SourceConfigSerializer : KSerializer<SourceConfig> {

    /**
     * Uses the surrogate's descriptor, so formats see the surrogate's shape rather than
     * SourceConfig's.
     */
    override val descriptor: SerialDescriptor = SourceConfigSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): SourceConfig {
        val surrogate = decoder.decodeSerializableValue(SourceConfigSurrogate.serializer())

        val (resolvedSourceUrl, resolvedSourceType) = resolveSource(surrogate)

        // A null persistentPoster becomes false, and labelingConfig is always a new default
        // LabelingConfig rather than a decoded value.
        return SourceConfig(
            url = resolvedSourceUrl,
            type = resolvedSourceType,
            title = surrogate.title,
            description = surrogate.description,
            posterSource = surrogate.poster,
            isPosterPersistent = surrogate.playbackOptions.persistentPoster ?: false,
            subtitleTracks = surrogate.subtitleTracks,
            thumbnailTrack = surrogate.thumbnailTrack,
            drmConfig = surrogate.drm,
            labelingConfig = LabelingConfig(),
            vrConfig = surrogate.vr,
            videoCodecPriority = surrogate.videoCodecPriority,
            audioCodecPriority = surrogate.audioCodecPriority,
            options = SourceOptions(surrogate.playbackOptions.startOffset, surrogate.playbackOptions.startOffsetTimelineReference),
            metadata = surrogate.metadata
        )
    }

    override fun serialize(encoder: Encoder, value: SourceConfig) {
        // labelingConfig is not passed to the surrogate, so it is not written and comes back as
        // the default when decoded. isPersistentPoster and sourceOptions go in directly and are
        // read back through playbackOptions.
        val surrogate = SourceConfigSurrogate(
            url = value.url,
            type = value.type,
            title = value.title,
            description = value.description,
            poster = value.posterSource,
            isPersistentPoster = value.isPosterPersistent,
            sourceOptions = value.options,
            subtitleTracks = value.subtitleTracks,
            thumbnailTrack = value.thumbnailTrack,
            drm = value.drmConfig,
            vr = value.vrConfig,
            videoCodecPriority = value.videoCodecPriority,
            audioCodecPriority = value.audioCodecPriority,
            metadata = value.metadata
        )

        encoder.encodeSerializableValue(SourceConfigSurrogate.serializer(), surrogate)
    }
}
