/*
 * Turns the transient constructor inputs into the serialisable part that source configs share: one
 * URL field named after the source type, plus an options surrogate. The init block sets at most
 * one of the four URL fields, and it fills playbackOptions from the poster flag and the source
 * options. writeSelf writes these as elements 0 to 4, leaving each one out when unset, so subclass
 * serializers carry on from index 5. Subclasses supply the abstract properties.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.source.SourceOptions
import com.bitmovin.player.api.vr.VrConfig
import com.bitmovin.player.api.source.SourceType
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * Base source config for shared functionality between SourceConfig and OfflineSourceConfig.
 */
@Serializable
internal sealed class BaseSourceConfig(
    @Transient private val sourceUrl: String? = null,
    @Transient private val sourceType: SourceType? = null,
    @Transient private val posterString: String? = null,
    @Transient private val persistentPoster: Boolean = false,
    @Transient private val baseSourceOptions: SourceOptions? = null,
) {
    abstract val url: String
    abstract val type: SourceType
    abstract val title: String?
    abstract val description: String?
    abstract val sourceOptions: SourceOptions?
    abstract val subtitleTracks: List<SubtitleTrack>
    abstract val thumbnailTrack: ThumbnailTrack?
    abstract val drm: DrmConfig?
    abstract val vr: VrConfig
    abstract val videoCodecPriority: List<String>
    abstract val audioCodecPriority: List<String>
    abstract val metadata: Map<String, String>?

    companion object {
        /**
         * Writes the elements 0 to 4 of a source config (the URL under its type's key and the
         * options), each only when set, so a subclass's own elements follow from index 5.
         */
        internal fun writeSelf(self: BaseSourceConfig, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // The list order gives indices 0 to 3 in declaration order. For example, an Hls source
            // with url "a.m3u8" has only hlsUrl set, so it writes element 1 under the key "hls"
            // and nothing else.
            listOf(self.dashUrl, self.hlsUrl, self.smoothUrl, self.progressiveUrl).forEachIndexed { index, url ->
                if (url != null) output.encodeStringElement(serialDesc, index, url)
            }
            with(self.playbackOptions) {
                // The surrogate is written only when at least one of its three options is
                // non-null, so an empty options object never appears.
                if (persistentPoster != null || startOffset != null || startOffsetTimelineReference != null) {
                    output.encodeSerializableElement(serialDesc, 4, SourceOptionsSurrogate.SourceOptionsSurrogateSerializer, this)
                }
            }
        }
    }

    /** Serialises the source url into its [sourceType] equivalent. */
    @SerialName("dash") @EncodeDefault(EncodeDefault.Mode.NEVER) var dashUrl: String? = null
        /**
         * The private setters mean only this class's init block assigns the URL fields.
         */
        private set
    @SerialName("hls") @EncodeDefault(EncodeDefault.Mode.NEVER) var hlsUrl: String? = null
        private set
    @SerialName("smooth") @EncodeDefault(EncodeDefault.Mode.NEVER) var smoothUrl: String? = null
        private set
    @SerialName("progressive") @EncodeDefault(EncodeDefault.Mode.NEVER) var progressiveUrl: String? = null
        private set

    /**
     * This starts empty and is filled in by init, which runs after it because initialisers run in
     * declaration order.
     */
    @SerialName("options") @EncodeDefault(EncodeDefault.Mode.NEVER) val playbackOptions = SourceOptionsSurrogate()

    init {
        // A null sourceType, or any other value, leaves all four URLs null, so writeSelf writes no
        // URL.
        when (sourceType) {
            SourceType.Progressive -> progressiveUrl = sourceUrl
            SourceType.Smooth -> smoothUrl = sourceUrl
            SourceType.Hls -> hlsUrl = sourceUrl
            SourceType.Dash -> dashUrl = sourceUrl
            else -> Unit
        }

        // The poster string itself is not stored; it only decides whether persistentPoster is
        // added to the options.
        posterString?.let { playbackOptions.addOption(persistentPoster) }
        // The start offset and its timeline reference are added only when base source options were
        // given.
        baseSourceOptions?.run {
            playbackOptions.addOption(startOffset)
            playbackOptions.addOption(startOffsetTimelineReference)
        }
    }
}
