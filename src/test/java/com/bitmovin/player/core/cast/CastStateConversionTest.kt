/*
 * Builds cast MediaStatus objects by hand and checks how toPlayerState and the available-track
 * properties turn them into the player-side cast state. The helper status creates one media item
 * with a 120 s stream duration and three tracks. Each test then changes that status through its
 * writer before converting it. The tests cover the playback flags, time and volume scaling, track
 * offers and selection, the idle and buffering cases, live time shift, and a null status.
 */
package com.bitmovin.player.core.cast

import android.app.Application
import com.bitmovin.player.casting.PlayerState
import com.bitmovin.player.core.subtitle.SubtitleDefaults
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLiveSeekableRange
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.MediaTrack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * What the receiver reports (a cast MediaStatus) turned into the player state that the cast
 * components of the player read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CastStateConversionTest {
    /**
     * Three tracks cover the filtering cases: an audio track, a subtitles text track with a MIME
     * type, and a chapters text track that the conversion does not offer as a subtitle.
     */
    private val english = MediaTrack.Builder(1, MediaTrack.TYPE_AUDIO)
        .setContentId("audio-en.mp4").setName("English").setLanguage("en").build()
    private val german = MediaTrack.Builder(2, MediaTrack.TYPE_TEXT)
        .setSubtype(MediaTrack.SUBTYPE_SUBTITLES).setContentId("de.vtt").setContentType("text/vtt")
        .setLanguage("de").build()
    private val chapters = MediaTrack.Builder(3, MediaTrack.TYPE_TEXT)
        .setSubtype(MediaTrack.SUBTYPE_CHAPTERS).setContentId("chapters.vtt").build()

    /**
     * streamType defaults to buffered, so only the live test passes another type. configure runs
     * with the status writer as its receiver, so its setters change the status that is returned.
     */
    private fun status(
        streamType: Int = MediaInfo.STREAM_TYPE_BUFFERED,
        configure: MediaStatus.Writer.() -> Unit,
    ): MediaStatus {
        val mediaInfo = MediaInfo.Builder("https://example.test/vod.m3u8")
            .setStreamType(streamType)
            .setStreamDuration(120_000)
            .setMediaTracks(listOf(english, german, chapters))
            .build()
        // The status starts in the unknown player state with no idle reason, so each test sets
        // only the fields it asserts on.
        val status = MediaStatus(
            mediaInfo, 1, 0, 1.0, MediaStatus.PLAYER_STATE_UNKNOWN, MediaStatus.IDLE_REASON_NONE,
            0, 0, 1.0, false, null, 0, 0, null, 0, null, false, null, null, null, null,
        )
        // The writer changes this same object, so the returned status carries whatever configure
        // set.
        status.writer.configure()
        return status
    }

    @Test
    fun playingReceiverGivesTimesVolumeAndSelectedTracks() {
        val state = status {
            setPlayerState(MediaStatus.PLAYER_STATE_PLAYING)
            setStreamPosition(30_000)
            setStreamVolume(0.75)
            setActiveTrackIds(longArrayOf(1, 2))
        }.toPlayerState()

        assertTrue(state.isReady)
        assertTrue(state.isPlaying)
        assertFalse(state.isPaused)
        assertFalse(state.isLive)
        // Positions and durations arrive in milliseconds and come out in seconds: 30_000 becomes
        // 30.0, and the 120_000 stream duration becomes 120.0.
        assertEquals(30.0, state.currentTime, 0.0)
        assertEquals(120.0, state.duration, 0.0)
        // Volume is scaled from the 0..1 range to a whole percentage, so 0.75 gives 75.
        assertEquals(75, state.volume)
        // Track ids are the numeric cast track ids as strings: active id 1 resolves to the English
        // audio track, and active id 2 resolves to the subtitle track.
        assertEquals("1", state.audio?.id)
        assertEquals("English", state.audio?.label)
        assertEquals("2", state.subtitle?.id)
        assertEquals("text/vtt", state.subtitle?.mimeType)
    }

    @Test
    fun onlySubtitleLikeTextTracksAreOfferedAndNoActiveSubtitleMeansOff() {
        val status = status {
            setPlayerState(MediaStatus.PLAYER_STATE_PAUSED)
            setActiveTrackIds(longArrayOf(1))
        }

        // Of the two text tracks, only the subtitles one is offered; the chapters track with id 3
        // is left out.
        assertEquals(listOf("2"), status.availableSubtitleTracks.map { it.id })
        assertEquals(listOf("1"), status.availableAudioTracks.map { it.id })
        val state = status.toPlayerState()
        assertTrue(state.isPaused)
        // With only the audio id active, the subtitle becomes the off track rather than null.
        assertEquals(SubtitleDefaults.OFF_TRACK, state.subtitle)
    }

    @Test
    fun idleAfterFinishingCountsAsEndedAndBufferingAsPlayingOrBuffering() {
        val ended = status {
            setPlayerState(MediaStatus.PLAYER_STATE_IDLE)
            setIdleReason(MediaStatus.IDLE_REASON_FINISHED)
        }.toPlayerState()
        val buffering = status { setPlayerState(MediaStatus.PLAYER_STATE_BUFFERING) }.toPlayerState()

        // Idle with reason finished reads as ended and not as playing or buffering. Buffering
        // counts both as stalling and as playing or buffering.
        assertTrue(ended.hasEnded)
        assertFalse(ended.isPlayingOrBuffering)
        assertTrue(buffering.isStalling)
        assertTrue(buffering.isPlayingOrBuffering)
    }

    @Test
    fun liveReceiverReportsInfiniteDurationAndTimeShiftBehindTheLiveEdge() {
        val state = status(MediaInfo.STREAM_TYPE_LIVE) {
            setPlayerState(MediaStatus.PLAYER_STATE_PLAYING)
            setStreamPosition(50_000)
            setLiveSeekableRange(
                MediaLiveSeekableRange.Builder().setStartTime(60_000).setEndTime(100_000).build(),
            )
        }.toPlayerState()

        assertTrue(state.isLive)
        // A live stream reports an infinite duration even though the media info carries a 120 s
        // stream duration.
        assertEquals(Double.POSITIVE_INFINITY, state.duration, 0.0)
        // Time shift is measured from the seekable range end. The 50 s position minus the 100 s
        // end gives -50. The range start gives the largest shift: 60 minus 100 is -40.
        assertEquals(-50.0, state.timeShift, 0.0)
        assertEquals(-40.0, state.maxTimeShift, 0.0)
    }

    @Test
    fun noStatusGivesTheStateOfAnEmptyReceiver() {
        // A null status converts to a default PlayerState, which is not ready.
        val state = (null as MediaStatus?).toPlayerState()

        assertEquals(PlayerState(), state)
        assertFalse(state.isReady)
    }
}
