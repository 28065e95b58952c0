package com.bitmovin.player.core

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.hls.HlsManifest
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParser
import androidx.media3.exoplayer.source.SinglePeriodTimeline
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.base.scope.DefaultScopeProvider
import com.bitmovin.player.core.daterange.DateRangeTranslationResult
import com.bitmovin.player.core.daterange.DefaultDateRangeDurationResolver
import com.bitmovin.player.core.daterange.DefaultDateRangeMetadataParser
import com.bitmovin.player.core.daterange.DefaultDateRangeTagParser
import com.bitmovin.player.core.exoplayer.findPeriodIndexAtTime
import com.bitmovin.player.core.exoplayer.findWindowIndexForSource
import com.bitmovin.player.core.exoplayer.getHlsManifestForSource
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.media.HlsAttributeParser
import com.bitmovin.player.core.media.TimeProvider
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.source.CombinedPeriodId
import com.bitmovin.player.core.source.TimelineUid
import com.bitmovin.player.core.source.matches
import com.bitmovin.player.core.state.InMemoryStateStore
import com.bitmovin.player.core.state.MutableStateHolder
import com.bitmovin.player.core.state.PlaybackStore
import com.bitmovin.player.core.state.PlayerStateReducer
import com.bitmovin.player.core.state.PlayerStateStore
import com.bitmovin.player.core.state.PlayerStateStore2
import com.bitmovin.player.core.state.SourceOperation
import com.bitmovin.player.core.state.SourceStateStore
import com.bitmovin.player.core.state.SourceStateStore2
import com.bitmovin.player.core.time.DefaultLiveEdgeProvider
import com.bitmovin.player.core.time.ExoPlayerLiveOffset
import com.bitmovin.player.core.time.LiveEdgeCapture
import com.bitmovin.player.core.time.LiveWindowInformation
import com.bitmovin.player.core.time.TimeShiftControl
import com.bitmovin.player.core.time.createTimeline
import com.bitmovin.player.core.time.toPositionForSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * The rules that sources rest on: which timeline period belongs to a source, where the live edge
 * lies in a session, and how an HLS playlist's date ranges become metadata.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SourceTimelineRulesTest {

    private fun hlsPlaylist(text: String) = HlsPlaylistParser()
        .parse(Uri.parse("http://127.0.0.1/live.m3u8"), text.trimIndent().byteInputStream()) as HlsMediaPlaylist

    private val dateRanges = DefaultDateRangeMetadataParser(
        DefaultDateRangeTagParser(HlsAttributeParser()),
        DefaultDateRangeDurationResolver(),
    )

    @Test
    fun playlistUidsMatchThePlaylistPartOfAPeriodIdAndOtherUidsTheSourcePart() {
        val playlistUid = android.util.Pair<Any, Any>("window", "period")
        val periodId = CombinedPeriodId.create(playlistUid, "source-period")

        assertTrue(periodId.matches(TimelineUid.fromUid(android.util.Pair<Any, Any>("window", "period"))))
        assertTrue(periodId.matches(TimelineUid.fromUid("source-period")))
        assertFalse(periodId.matches(TimelineUid.fromUid("other-period")))
        assertFalse(periodId.matches(null))
    }

    @Test
    fun windowsAreFoundBySourceIdAndTimesFallInTheirPeriod() {
        val manifest = HlsManifest(null, hlsPlaylist("#EXTM3U\n#EXTINF:4.0,\na.ts\n#EXT-X-ENDLIST"))
        val timeline = SinglePeriodTimeline(
            10_000_000L, true, false, false, manifest,
            MediaItem.Builder().setUri("http://127.0.0.1/live.m3u8").setTag("source-1").build(),
        )

        assertEquals(0, timeline.findWindowIndexForSource("source-1"))
        assertNull(timeline.findWindowIndexForSource("source-2"))
        assertSame(manifest, timeline.getHlsManifestForSource("source-1"))
        assertEquals(0, timeline.findPeriodIndexAtTime(9.5, "source-1"))
        assertNull(timeline.findPeriodIndexAtTime(10.5, "source-1"))
    }

    @Test
    fun liveEdgeIsCapturedRelativeToTheSessionAndHlsPositionsStayRelative() {
        val window = LiveWindowInformation(
            windowStartTime = 5_000,
            sessionStartTime = 1_000,
            localSessionStartTime = 100,
            startTimesAreSynthesized = false,
            duration = 30_000,
            elapsedRealTimeEpochOffset = null,
            suggestedLiveEdgeInWindow = 27_000,
            startPositionInWindow = 0,
        )

        val capture = LiveEdgeCapture.capture(window)
        assertEquals(31_000L, capture.defaultPositionInSession)
        assertEquals(30_100L, capture.captureTimestamp)
        assertEquals(6_000L, window.toPositionForSource(2_000, SourceType.Hls))
        assertEquals(7_000L, window.toPositionForSource(2_000, SourceType.Dash))
    }

    // The engine's positions and offsets are in milliseconds, its live offset target in microseconds.
    private fun engine(answer: (String, Array<Any?>?) -> Any?) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlayerEngine::class.java)) { _, method, args ->
            answer(method.name, args)
        } as PlayerEngine

    @Test
    fun theLiveEdgeTimeComparesTheEnginePositionWithTheSlidingEdgeInOneUnit() {
        val store = SourceStateStore(
            PlaybackStore(
                PlayerStateStore(InMemoryStateStore(), PlayerStateReducer()),
                PlayerStateStore2(MutableStateHolder(listOf("source")), MutableStateHolder("source")),
            ),
            SourceStateStore2("source"),
        )
        store.dispatch(
            SourceOperation.SetWindowInformation(
                "source",
                LiveWindowInformation(0, 0, 1_714_564_740_000_000, false, 60_000_000, null, 60_000_000, 0),
            ),
        )
        var now = 1_714_564_800_000L
        val clock = object : TimeProvider {
            override val currentTime get() = now
            override val epochOffset = 0L
        }
        val position = engine { name, _ -> if (name == "getCurrentPosition") 50_000L else 14_000L }
        val sources = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SourceProvider::class.java)) { _, _, _ -> null }
        val edge = DefaultLiveEdgeProvider(store, position, clock, DefaultScopeProvider(), PlayerConfig(), sources as SourceProvider)

        // Playing at 50 s of a window whose live edge lies at 60 s; the engine's live now is 64 s.
        assertEquals(-10.0, edge.liveEdgeTime, 0.001)
        assertEquals(4_000L, edge.livePosition)
        // Once captured, the edge slides on with the clock: 2 s later the playhead is 12 s behind.
        shadowOf(Looper.getMainLooper()).idle()
        now += 2_000
        assertEquals(-12.0, edge.liveEdgeTime, 0.001)
        edge.dispose()
    }

    @Test
    fun theTargetLatencyReadsBackTheEnginesLiveOffsetTarget() {
        var targetUs = C.TIME_UNSET
        val player = engine { name, args ->
            when (name) {
                "setLiveOffsetTarget" -> targetUs = args!![0] as Long
                "getTargetLiveOffsetUs" -> return@engine targetUs
                "getMinPossibleLiveOffsetUs" -> return@engine 2_500_000L
            }
            20_000L
        }
        val edge = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TimeShiftControl::class.java)) { _, _, _ -> 1_000L }
        val offset = ExoPlayerLiveOffset(player, edge as TimeShiftControl)

        offset.safeLiveOffset = 3.0

        assertEquals(4_000_000L, targetUs)
        assertEquals(3.0, offset.targetLatency!!, 0.001)
        assertEquals(1.5, offset.safeLiveOffset!!, 0.001)
    }

    @Test
    fun dateRangesNeedProgramDateTimeAndAreTimedFromTheirStartDate() {
        val dated = hlsPlaylist(
            """
            #EXTM3U
            #EXT-X-TARGETDURATION:4
            #EXT-X-PROGRAM-DATE-TIME:2024-05-01T12:00:00.000Z
            #EXT-X-DATERANGE:ID="ad-1",CLASS="ad",START-DATE="2024-05-01T12:00:02.000Z",DURATION=10.0
            #EXTINF:4.0,
            a.ts
            """,
        )
        val result = dateRanges.parse(dated) as DateRangeTranslationResult.Success
        assertEquals(1, result.result.size)
        assertEquals("ad-1", result.result[0].id)
        assertEquals(1_714_564_802.0, result.result[0].startDate, 0.001)

        val undated = hlsPlaylist(
            """
            #EXTM3U
            #EXT-X-DATERANGE:ID="ad-1",START-DATE="2024-05-01T12:00:02.000Z"
            #EXTINF:4.0,
            a.ts
            """,
        )
        assertTrue(dateRanges.parse(undated) is DateRangeTranslationResult.Failure)
    }

    @Test
    fun aDateRangeEndingOnTheNextNeedsAClass() {
        val playlist = hlsPlaylist(
            """
            #EXTM3U
            #EXT-X-PROGRAM-DATE-TIME:2024-05-01T12:00:00.000Z
            #EXT-X-DATERANGE:ID="a",START-DATE="2024-05-01T12:00:02.000Z",END-ON-NEXT=YES
            #EXTINF:4.0,
            a.ts
            """,
        )
        val failure = dateRanges.parse(playlist) as DateRangeTranslationResult.Failure
        assertTrue(failure.reason.contains("CLASS"))
    }

    @Test
    fun aLiveWindowGivesItsStartTimeAndLiveEdgeInMicroseconds() {
        val item = MediaItem.Builder()
            .setUri("http://127.0.0.1/live.mpd")
            .setLiveConfiguration(MediaItem.LiveConfiguration.UNSET)
            .build()
        val timeline = SinglePeriodTimeline(
            C.TIME_UNSET, 1_714_564_800_000L, C.TIME_UNSET,
            60_000_000L, 60_000_000L, 0L, 50_000_000L,
            true, true, false, null, item, item.liveConfiguration,
        )

        val window = createTimeline(timeline.getWindow(0, Timeline.Window())) as LiveWindowInformation
        assertEquals(1_714_564_800_000_000L, window.windowStartTime)
        assertEquals(50_000_000L, window.suggestedLiveEdgeInWindow)
        assertEquals(50_000_000L, window.startPositionInWindow)
    }
}
