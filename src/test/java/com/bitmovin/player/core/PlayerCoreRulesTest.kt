package com.bitmovin.player.core

import android.app.Application
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.MappingTrackSelector.MappedTrackInfo
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.base.internal.util.DispatcherProvider
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.audio.TrackIdMapper
import com.bitmovin.player.core.audio2.AudioQualityTrack
import com.bitmovin.player.core.buffer.BufferTimeRange
import com.bitmovin.player.core.buffer.DefaultBufferRangeUpdateService
import com.bitmovin.player.core.codec.DownloadStateStore
import com.bitmovin.player.core.codec.IntegerStateStore
import com.bitmovin.player.core.codec.ResumeState
import com.bitmovin.player.core.factory.TrackLabelProvider
import com.bitmovin.player.core.media.ComponentFactory
import com.bitmovin.player.core.media.EventScheduler
import com.bitmovin.player.core.playback.PlayerSource
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.state.InMemoryStateStore
import com.bitmovin.player.core.state.MutableStateHolder
import com.bitmovin.player.core.state.PlaybackStore
import com.bitmovin.player.core.state.PlayerStateReducer
import com.bitmovin.player.core.state.PlayerStateStore
import com.bitmovin.player.core.state.PlayerStateStore2
import com.bitmovin.player.core.state.SourceStateStore
import com.bitmovin.player.core.state.SourceStateStore2
import com.bitmovin.player.core.subtitle.SubtitleTrackListFactory
import com.bitmovin.player.core.trackselection.CodecAwareTrackSelector
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.Proxy

/**
 * The rules that the player's sources and tracks rest on: track ids, timed metadata events and
 * the stored download state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerCoreRulesTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun group(id: String) = TrackGroup(Format.Builder().setId(id).build())

    /** An interface whose calls answer [answer] by method name, else null or a primitive's zero. */
    private inline fun <reified T> stub(noinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            answer(method.name) ?: when (method.returnType) {
                java.lang.Boolean.TYPE -> method.name == "equals" && proxy === args[0]
                java.lang.Long.TYPE -> 0L
                Integer.TYPE -> 0
                else -> null
            }
        } as T

    private fun audioGroup(id: String) = TrackGroup(id,
        *listOf(64_000, 128_000).map {
            Format.Builder().setId("$id$it").setSampleMimeType("audio/mp4a-latm").setPeakBitrate(it).build()
        }.toTypedArray(),
    )

    /** Makes [group] the source that is playing, as the track selector and the engine see it. */
    private fun play(group: TrackGroup, selector: CodecAwareTrackSelector, setTracks: (Tracks) -> Unit) {
        selector.onSelectionActivated(MappedTrackInfo::class.java.declaredConstructors.single().run {
            isAccessible = true
            newInstance(arrayOf("audio"), intArrayOf(C.TRACK_TYPE_AUDIO), arrayOf(TrackGroupArray(group)),
                intArrayOf(0), arrayOf(arrayOf(intArrayOf(C.FORMAT_HANDLED, C.FORMAT_HANDLED))), TrackGroupArray())
        })
        setTracks(Tracks(listOf(Tracks.Group(group, false, intArrayOf(C.FORMAT_HANDLED, C.FORMAT_HANDLED), booleanArrayOf(true, false)))))
    }

    @Test
    fun trackIdsFollowFirstSeenOrderAndRepeatedGroupsKeepTheirId() {
        val mapper = TrackIdMapper()
        val english = group("en")
        val german = group("de")

        assertEquals("0", mapper.getGroupId(english))
        assertEquals("1", mapper.getGroupId(german))
        assertEquals("0", mapper.getGroupId(english))
        assertSame(german, mapper.findTrackGroup("1"))
        assertNull(mapper.findTrackGroup("2"))
    }

    @Test
    fun aChosenAudioQualityIsChosenAgainByBitrateInTheNextSource() {
        val app = RuntimeEnvironment.getApplication()
        val trackSelector = CodecAwareTrackSelector(app, AdaptiveTrackSelection.Factory())
        var tracks = Tracks.EMPTY
        val qualities = AudioQualityTrack(
            stub(), stub(), stub { if (it == "getPlayerConfig") PlayerConfig() else null },
            stub { if (it == "getCurrentTracks") tracks else null },
            trackSelector, AdaptiveTrackSelection.Factory(), Handler(Looper.getMainLooper()),
        )
        val transition = PlayerEvent.PlaylistTransition(stub(), stub())
        val first = audioGroup("first")
        val second = audioGroup("second")

        play(first, trackSelector) { tracks = it }
        qualities.onPlaylistTransition(transition)
        qualities.selectQuality("first128000")
        play(second, trackSelector) { tracks = it }
        qualities.onPlaylistTransition(transition)

        assertEquals(listOf(1), trackSelector.parameters.overrides[second]?.trackIndices)
    }

    @Test
    fun audioAndVideoBufferedRangesEachEndWhereTheirOwnTrackIsBuffered() {
        val store = SourceStateStore(
            PlaybackStore(
                PlayerStateStore(InMemoryStateStore(), PlayerStateReducer()),
                PlayerStateStore2(MutableStateHolder(listOf("source")), MutableStateHolder("source")),
            ),
            SourceStateStore2("source"),
        )
        val looper = HandlerThread("playback").apply { start() }.looper
        val main = Handler(looper).asCoroutineDispatcher()
        // What the provider's getters give, despite their names: audio start and end, video start and end.
        val positions = mapOf(
            "getAudioBufferedDuration" to 1.0, "getAudioPlaybackPosition" to 10.0,
            "getVideoPlaybackPosition" to 2.0, "getVideoBufferedDuration" to 20.0,
        )
        val service = DefaultBufferRangeUpdateService(
            "source", store,
            stub<ScopeProvider> { if (it == "getDispatchers") stub<DispatcherProvider> { if (it == "getMain") main else null } else null },
            stub { positions[it] }, stub { if (it == "getPlaybackLooper") looper else null }, stub(), ComponentFactory(),
        )

        runBlocking { service.fetchSettings() }
        looper.quit()

        assertEquals(BufferTimeRange(1.0, 10.0), store.sourceState.bufferedAudioRange.value)
        assertEquals(BufferTimeRange(2.0, 20.0), store.sourceState.bufferedVideoRange.value)
    }

    @Test
    fun aSideLoadedSubtitleThatTheEngineReportsIsListedAsSideLoadedAndNotAsManifestTrack() {
        val config = SourceConfig("http://127.0.0.1/a.mpd", SourceType.Dash).apply {
            subtitleTracks = listOf(SubtitleTrack(url = "http://127.0.0.1/de.vtt", id = "de"), SubtitleTrack(id = "fr"))
        }
        val source = stub<PlayerSource> { config }
        val sources = stub<SourceProvider> { source }
        val labels = object : TrackLabelProvider {
            override fun getFormatLabel(sourceType: SourceType, format: Format) = format.label
        }
        fun text(id: String) = Tracks.Group(
            TrackGroup(Format.Builder().setId(id).setSampleMimeType(MimeTypes.TEXT_VTT).build()),
            false, intArrayOf(C.FORMAT_HANDLED), booleanArrayOf(false),
        )

        val (sideLoaded, manifest) = SubtitleTrackListFactory(PlayerConfig(), "source", sources, labels)
            .translate(listOf(text("de"), text("en")))

        assertEquals(listOf("fr", "de"), sideLoaded.map { it.id })
        assertEquals(listOf("en"), manifest.map { it.id })
    }

    @Test
    fun scheduledEventsFireOnlyWhenPlaybackMovesForwardOverThem() {
        val scheduler = EventScheduler<String>()
        val fired = mutableListOf<String>()
        scheduler.setListener { _, data -> fired.add(data) }
        scheduler.schedule("first", 1_000)
        scheduler.schedule("second", 5_000)

        scheduler.seekTo(0)
        scheduler.seekTo(2_000)
        assertEquals(listOf("first"), fired)

        // A backward seek fires nothing; moving forward again passes "second" only.
        scheduler.seekTo(500)
        scheduler.disable()
        scheduler.seekTo(6_000)
        assertEquals(listOf("first"), fired)
        scheduler.enable()
        scheduler.seekTo(4_000)
        scheduler.seekTo(6_000)
        assertEquals(listOf("first", "second"), fired)
    }

    @Test
    fun playbackThatMovedOnWhileNothingWasScheduledFiresNoEventLyingBehindIt() {
        val scheduler = EventScheduler<String>()
        val fired = mutableListOf<String>()
        scheduler.setListener { _, data -> fired.add(data) }

        scheduler.seekTo(0)
        scheduler.seekTo(10_000)
        scheduler.schedule("past", 2_000)
        scheduler.schedule("ahead", 11_000)
        scheduler.seekTo(12_000)

        assertEquals(listOf("ahead"), fired)
    }

    @Test
    fun downloadStateIsStoredAndAnUnknownStateReadsAsSuspended() {
        val file = File(folder.root, "state")
        val store = DownloadStateStore(file)
        assertEquals(ResumeState.Resumable, store.readState())

        store.writeState(ResumeState.Suspended)
        assertEquals(ResumeState.Suspended, DownloadStateStore(file).readState())

        file.writeBytes(byteArrayOf(0, 3, 'x'.code.toByte(), 'y'.code.toByte(), 'z'.code.toByte()))
        assertEquals(ResumeState.Suspended, DownloadStateStore(file).readState())
    }

    @Test
    fun storedIntegerZeroRemovesTheFile() {
        val file = File(folder.root, "count")
        val store = IntegerStateStore(file)
        store.writeValue(7)
        assertEquals(7, IntegerStateStore(file).readValue())

        store.writeValue(0)
        assertFalse(file.exists())
        assertEquals(0, store.readValue())
    }
}
