/*
 * Holds the full configuration of one source and lets it cross process boundaries as a Parcelable,
 * by writing its JSON form into a parcel and reading it back; fromUrl builds a minimal config
 * whose type is chosen from the URL path.
 */
package com.bitmovin.player.api.source

import android.os.Parcel
import android.os.Parcelable
import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.live.SourceLiveConfig
import com.bitmovin.player.api.media.LabelingConfig
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.vr.VrConfig
import com.bitmovin.player.core.json.JsonMapper
import com.bitmovin.player.core.serializers.SourceConfigSerializer

/**
 * Everything that configures a source: where its manifest or file is ([url]) and of which [type],
 * its title, description and poster, side-loaded subtitles and thumbnails, DRM, labels, VR,
 * codec priorities, playback options, live settings and free [metadata].
 */
open class SourceConfig(
    val url: String,
    val type: SourceType,
    var title: String? = null,
    var description: String? = null,
    var posterSource: String? = null,
    var isPosterPersistent: Boolean = false,
    var subtitleTracks: List<SubtitleTrack> = emptyList(),
    var thumbnailTrack: ThumbnailTrack? = null,
    var drmConfig: DrmConfig? = null,
    var labelingConfig: LabelingConfig = LabelingConfig(),
    var vrConfig: VrConfig = VrConfig(),
    var videoCodecPriority: List<String> = emptyList(),
    var audioCodecPriority: List<String> = emptyList(),
    var options: SourceOptions = SourceOptions(),
    var metadata: Map<String, String>? = null,
    var liveConfig: SourceLiveConfig? = null,
) : Parcelable {
    /**
     * Prints only url, type and title; as an open plain class without equals, configs compare by
     * reference.
     */
    override fun toString(): String = "SourceConfig(url=$url, type=$type, title=$title)"

    /** The poster shown before playback; keepPersistent keeps it shown while the source plays. */
    fun setPosterImage(url: String?, keepPersistent: Boolean) {
        // Both fields change together, so the poster and its persistence flag stay in step.
        posterSource = url
        isPosterPersistent = keepPersistent
    }

    override fun describeContents(): Int = 0

    /** A config travels in a parcel as its JSON form. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes one string through SourceConfigSerializer; flags are unused, and createFromParcel
        // must read back exactly this one string.
        dest.writeString(JsonMapper.jsonParser.encodeToString(SourceConfigSerializer, this))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SourceConfig> = object : Parcelable.Creator<SourceConfig> {
            // requireNotNull throws IllegalArgumentException if the parcel holds a null string at
            // this point.
            override fun createFromParcel(source: Parcel): SourceConfig =
                JsonMapper.jsonParser.decodeFromString(SourceConfigSerializer, requireNotNull(source.readString()))

            override fun newArray(size: Int): Array<SourceConfig?> = arrayOfNulls(size)
        }

        /**
         * A config for [url], with the type read from the URL's file extension: .mpd is DASH,
         * .m3u8 HLS, .ism/manifest Smooth Streaming, anything else a progressive file.
         */
        @JvmStatic
        fun fromUrl(url: String): SourceConfig {
            // Drops the query and fragment before lowercasing, so a path of video.MPD?t=1#x
            // becomes video.mpd and matches DASH.
            val path = url.substringBefore('?').substringBefore('#').lowercase()
            // The checks run in order and the first match wins; a name with no known ending, such
            // as clip.mp4, falls through to Progressive.
            val type = when {
                path.endsWith(".mpd") -> SourceType.Dash
                path.endsWith(".m3u8") -> SourceType.Hls
                // Because of the lowercasing, a path ending in /Manifest also counts as Smooth.
                path.endsWith("/manifest") || path.endsWith(".ism") -> SourceType.Smooth
                else -> SourceType.Progressive
            }
            // Every other field keeps its default.
            return SourceConfig(url, type)
        }
    }
}

enum class SourceType {
    Dash,
    Hls,
    Smooth,
    Progressive,
}

/**
 * Where playback of a source starts: [startOffset] seconds from [startOffsetTimelineReference].
 */
data class SourceOptions(
    val startOffset: Double? = null,
    val startOffsetTimelineReference: TimelineReferencePoint? = null,
)

enum class TimelineReferencePoint {
    Start,
    End,
}

/**
 * The three loading states that Source.getLoadingState reports.
 */
enum class LoadingState {
    Unloaded,
    Loading,
    Loaded,
}
