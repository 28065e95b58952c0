package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.source.SourceOptions
import com.bitmovin.player.api.source.SourceType
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Base source config for shared functionality between SourceConfig and OfflineSourceConfig.
 */
@Serializable
sealed class BaseSourceConfig(
    @Transient private val sourceUrl: String? = null,
    @Transient private val sourceType: SourceType? = null,
    @Transient private val posterString: String? = null,
    @Transient private val persistentPoster: Boolean = false,
    @Transient private val sourceOptions: SourceOptions? = null,
) {

    /** Serialises the source url into its [sourceType] equivalent. */
    @SerialName("dash") @EncodeDefault(EncodeDefault.Mode.NEVER) var dashUrl: String? = null
        private set
    @SerialName("hls") @EncodeDefault(EncodeDefault.Mode.NEVER) var hlsUrl: String? = null
        private set
    @SerialName("smooth") @EncodeDefault(EncodeDefault.Mode.NEVER) var smoothUrl: String? = null
        private set
    @SerialName("progressive") @EncodeDefault(EncodeDefault.Mode.NEVER) var progressiveUrl: String? = null
        private set

    @SerialName("options") @EncodeDefault(EncodeDefault.Mode.NEVER) val playbackOptions = SourceOptionsSurrogate()

    /**
     * Only the property matching sourceType receives the URL, so output carries at most one of the
     * dash, hls, smooth or progressive keys. A null or other type leaves all four null, and
     * EncodeDefault NEVER then omits them.
     */
    init {
        when (sourceType) {
            SourceType.Progressive -> progressiveUrl = sourceUrl
            SourceType.Smooth -> smoothUrl = sourceUrl
            SourceType.Hls -> hlsUrl = sourceUrl
            SourceType.Dash -> dashUrl = sourceUrl
            else -> Unit
        }

        // The persistent-poster flag is added only when a poster string is present. The poster
        // string itself is not passed here.
        posterString?.let { playbackOptions.addOption(persistentPoster) }
        sourceOptions?.run {
            playbackOptions.addOption(startOffset)
            playbackOptions.addOption(startOffsetTimelineReference)
        }
    }
}
