package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.LicensingConfig
import com.bitmovin.player.api.PlaybackConfig
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.SeekMode
import com.bitmovin.player.api.TweaksConfig
import com.bitmovin.player.api.advertising.AdvertisingConfig
import com.bitmovin.player.api.buffer.BufferConfig
import com.bitmovin.player.api.buffer.BufferMediaTypeConfig
import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.api.drm.WidevineConfig
import com.bitmovin.player.api.live.LiveConfig
import com.bitmovin.player.api.live.LowLatencyConfig
import com.bitmovin.player.api.live.LowLatencySynchronizationConfig
import com.bitmovin.player.api.live.SynchronizationConfigEntry
import com.bitmovin.player.api.media.AdaptationConfig
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.offline.OfflineSourceConfig
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceOptions
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.api.source.TimelineReferencePoint
import com.bitmovin.player.api.ui.StyleConfig
import com.bitmovin.player.api.vr.VrConfig
import com.bitmovin.player.api.vr.VrViewingWindowConfig
import com.bitmovin.player.core.json.JsonMapper
import com.bitmovin.player.offline.OfflineContent
import java.io.File
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Player and source configs through the library's own serializers, with the contextual entries
 * and settings of the library's JSON modules.
 */
class ConfigSerializationTest {
    private val json = Json {
        serializersModule = SerializersModule {
            contextual(StyleConfig::class, StyleConfigSerializer)
            contextual(PlaybackConfig::class, PlaybackConfigSerializer)
            contextual(LicensingConfig::class, LicensingConfigSerializer)
            contextual(AdvertisingConfig::class, AdvertisingConfigSerializer)
            contextual(RemoteControlConfig::class, RemoteControlConfigSerializer)
            contextual(AdaptationConfig::class, AdaptationConfigSerializer)
            contextual(LiveConfig::class, LiveConfigSerializer)
            contextual(LowLatencyConfig::class, LowLatencyConfigSerializer)
            contextual(LowLatencySynchronizationConfig::class, LowLatencySynchronizationConfigSerializer)
            contextual(SynchronizationConfigEntry::class, SynchronizationConfigEntrySerializer)
            contextual(TweaksConfig::class, TweaksConfigSerializer)
            contextual(BufferConfig::class, BufferConfigSerializer)
            contextual(BufferMediaTypeConfig::class, BufferMediaTypeConfigSerializer)
            contextual(SubtitleTrack::class, SubtitleTrackSerializer)
            contextual(ThumbnailTrack::class, ThumbnailTrackSerializer)
            contextual(VrConfig::class, VrConfigSerializer)
            contextual(VrViewingWindowConfig::class, VrViewingWindowConfigSerializer)
        }
        encodeDefaults = true
        classDiscriminator = "jvmType"
        ignoreUnknownKeys = true
    }

    @Test
    fun playerConfigReadFromJsonTakesDefaultsForWhatIsMissing() {
        val text = """{"key":"player-key","playback":{"autoplay":true,"seekMode":"ClosestSync"},""" +
            """"live":{"liveEdgeOffset":-10.0},"tweaks":{"timeChangedInterval":0.5},"buffer":{"startupThreshold":1.0}}"""

        val config = json.decodeFromString(PlayerConfigSerializer, text)

        assertEquals(
            PlayerConfig(
                key = "player-key",
                playbackConfig = PlaybackConfig(isAutoplayEnabled = true, seekMode = SeekMode.ClosestSync),
                liveConfig = LiveConfig(liveEdgeOffset = -10.0),
                tweaksConfig = TweaksConfig(timeChangedInterval = 0.5),
                bufferConfig = BufferConfig(startupThreshold = 1.0),
            ),
            config,
        )
    }

    @Test
    fun sourceConfigKeepsUrlTypeTracksDrmAndStartOffset() {
        val config = SourceConfig(
            url = "https://example.org/live/stream.m3u8",
            type = SourceType.Hls,
            title = "Live",
            posterSource = "https://example.org/poster.jpg",
            isPosterPersistent = true,
            subtitleTracks = listOf(SubtitleTrack("https://example.org/en.vtt", "text/vtt", "English", "en", false, "en")),
            thumbnailTrack = ThumbnailTrack("https://example.org/thumbs.vtt", "thumbs"),
            drmConfig = WidevineConfig("https://example.org/license").apply {
                httpHeaders = mutableMapOf("token" to "abc")
            },
            options = SourceOptions(startOffset = -30.0, startOffsetTimelineReference = TimelineReferencePoint.End),
        )

        val text = json.encodeToString(SourceConfigSerializer, config)
        val back = json.decodeFromString(SourceConfigSerializer, text)

        assertEquals(config.url, back.url)
        assertEquals(SourceType.Hls, back.type)
        assertEquals("Live", back.title)
        assertEquals(config.posterSource, back.posterSource)
        assertEquals(true, back.isPosterPersistent)
        assertEquals(config.subtitleTracks, back.subtitleTracks)
        assertEquals(config.thumbnailTrack, back.thumbnailTrack)
        assertEquals("https://example.org/license", back.drmConfig?.licenseUrl)
        assertEquals(mapOf("token" to "abc"), back.drmConfig?.httpHeaders)
        assertEquals(config.options, back.options)
    }

    @Test
    fun offlineSourceConfigKeepsTitleTracksDrmAndStartOffset() {
        val config = OfflineSourceConfig(
            "https://example.org/vod/stream.mpd",
            SourceType.Dash,
            byteArrayOf(1, 2),
            File("/data/offline/match-1"),
            File("/data/offline/match-1/state"),
        ).apply {
            title = "Match"
            subtitleTracks = listOf(SubtitleTrack("https://example.org/en.vtt", "text/vtt", "English", "en", false, "en"))
            drmConfig = WidevineConfig("https://example.org/license")
            options = SourceOptions(startOffset = 30.0, startOffsetTimelineReference = TimelineReferencePoint.Start)
        }

        val text = json.encodeToString(OfflineSourceConfigSerializer, config)
        val back = json.decodeFromString(OfflineSourceConfigSerializer, text)

        assertEquals(config.url, back.url)
        assertEquals(config.cacheDirectory, back.cacheDirectory)
        assertEquals("Match", back.title)
        assertEquals(config.subtitleTracks, back.subtitleTracks)
        assertEquals("https://example.org/license", back.drmConfig?.licenseUrl)
        assertEquals(config.options, back.options)
    }

    @Test
    fun storedOfflineContentWithSubtitleTracksReadsBackInItsPlainJsonForm() {
        val subtitles = listOf(SubtitleTrack("https://example.org/en.vtt", "text/vtt", "English", "en", false, "en"))
        val content = OfflineContent.create(
            SourceConfig(url = "https://example.org/vod/stream.mpd", type = SourceType.Dash, subtitleTracks = subtitles),
            "/data/offline",
            "match-1",
        )

        val text = JsonMapper.jsonWriter.encodeToString(OfflineContentSerializer, content)
        val back = JsonMapper.jsonWriter.decodeFromString<OfflineContent>(text)

        assertEquals("match-1", back.contentID)
        assertEquals(subtitles, back.sourceConfig.subtitleTracks)
    }
}
