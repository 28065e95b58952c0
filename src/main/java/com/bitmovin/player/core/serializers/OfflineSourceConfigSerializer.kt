/*
 * Converts OfflineSourceConfig to and from OfflineSourceConfigSurrogate so that it can go through
 * kotlinx.serialization in both directions. Encoding flattens the config into the surrogate with
 * toSurrogate. Decoding reads a surrogate, builds the constructor arguments, and then assigns the
 * remaining properties with toSourceConfig. The descriptor is borrowed from the surrogate, so the
 * encoded shape is the surrogate's.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.offline.OfflineSourceConfig
import com.bitmovin.player.api.source.SourceOptions
import java.io.File
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OfflineSourceConfigSerializer : KSerializer<OfflineSourceConfig> {
    override val descriptor: SerialDescriptor = OfflineSourceConfigSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): OfflineSourceConfig =
        decoder.decodeSerializableValue(OfflineSourceConfigSurrogate.serializer()).toSourceConfig()

    override fun serialize(encoder: Encoder, value: OfflineSourceConfig) {
        encoder.encodeSerializableValue(OfflineSourceConfigSurrogate.serializer(), value.toSurrogate())
    }
}

/**
 * Decoding fails with a NullPointerException when cacheDir or stateFile is null, because both are
 * forced with !! to build the File arguments.
 */
private fun OfflineSourceConfigSurrogate.toSourceConfig(): OfflineSourceConfig {
    // resolveSource supplies the url and type pair that is passed to the constructor.
    val (url, type) = resolveSource(this)

    // Title, poster, tracks, DRM and the other options written by toSurrogate are set back on the
    // restored config.
    return OfflineSourceConfig(
        url,
        type,
        drmId,
        File(cacheDir!!),
        File(stateFile!!),
        isRestrictToOffline
    ).also {
        it.title = title
        it.description = description
        it.setPosterImage(poster, isPersistentPoster)
        it.subtitleTracks = subtitleTracks
        it.thumbnailTrack = thumbnailTrack
        it.drmConfig = drm
        it.vrConfig = vr
        it.videoCodecPriority = videoCodecPriority
        it.audioCodecPriority = audioCodecPriority
        // Only the start offset and its timeline reference are carried into the rebuilt
        // SourceOptions.
        it.options = SourceOptions(playbackOptions.startOffset, playbackOptions.startOffsetTimelineReference)
        it.metadata = metadata
    }
}

/**
 * Copies the config's source values, plus the offline fields drmId, cacheDirectory, trackStateFile
 * and isRestrictToOffline, into the surrogate by name.
 */
private fun OfflineSourceConfig.toSurrogate() = OfflineSourceConfigSurrogate(
    url = url,
    type = type,
    title = title,
    description = description,
    poster = posterSource,
    isPersistentPoster = isPosterPersistent,
    sourceOptions = options,
    subtitleTracks = subtitleTracks,
    thumbnailTrack = thumbnailTrack,
    drm = drmConfig,
    vr = vrConfig,
    videoCodecPriority = videoCodecPriority,
    audioCodecPriority = audioCodecPriority,
    metadata = metadata,
    drmId = drmId,
    cacheDirectory = cacheDirectory,
    trackStateFile = trackStateFile,
    isRestrictToOffline = isRestrictToOffline
)
