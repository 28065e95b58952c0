/*
 * Defines a serializable class that implements the source configuration on top of
 * BaseSourceConfig. The serialization plugin generates a serializer for its properties. The
 * serialized shape is therefore set by the annotations here: some properties are skipped entirely,
 * some go through contextual or dedicated serializers, and one is omitted whenever it equals its
 * default.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.source.SourceOptions
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.api.vr.VrConfig
import kotlinx.serialization.Contextual
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The url, type and source options are transient, so they are never written. On decode they always
 * take their declared defaults, which the constructor then passes to BaseSourceConfig. The title
 * and thumbnail track have no default, so input missing either one fails to decode.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@SerialName("com.bitmovin.player.json.serializers.SourceConfigSurrogate")
internal class SourceConfigSurrogate(
    @Transient
    override val url: String = "",
    @Transient
    override val type: SourceType = SourceType.Progressive,
    override val title: String?,
    override val description: String? = null,
    val poster: String? = null,
    val isPersistentPoster: Boolean = false,
    @Transient
    override val sourceOptions: SourceOptions? = null,
    override val subtitleTracks: List<@Contextual SubtitleTrack> = emptyList(),
    @Contextual
    override val thumbnailTrack: ThumbnailTrack?,
    @Serializable(with = DrmConfigSerializer::class)
    override val drm: DrmConfig? = null,
    // Only written when it differs from the default configuration
    @Contextual
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    override val vr: VrConfig = VrConfig(),
    override val videoCodecPriority: List<String> = emptyList(),
    override val audioCodecPriority: List<String> = emptyList(),
    override val metadata: Map<String, String>? = null,
) : BaseSourceConfig(
    url,
    type,
    poster,
    isPersistentPoster,
    sourceOptions,
)
