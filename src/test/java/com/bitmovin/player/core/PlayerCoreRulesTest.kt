/*
 * Checks small player rules one class at a time: TrackIdMapper's ids, EventScheduler's firing as
 * the position moves, and the file-backed DownloadStateStore and IntegerStateStore. Each store
 * gets a file in a JUnit TemporaryFolder that is recreated for every test. The file is reopened
 * with a new instance to show that values survive.
 */
package com.bitmovin.player.core

import android.app.Application
import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import com.bitmovin.player.core.audio.TrackIdMapper
import com.bitmovin.player.core.codec.DownloadStateStore
import com.bitmovin.player.core.codec.IntegerStateStore
import com.bitmovin.player.core.codec.ResumeState
import com.bitmovin.player.core.media.EventScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * The rules that the player's sources and tracks rest on: track ids, timed metadata events and
 * the stored download state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerCoreRulesTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Builds a TrackGroup holding a single format with the given id.
     */
    private fun group(id: String) = TrackGroup(Format.Builder().setId(id).build())

    @Test
    fun trackIdsFollowFirstSeenOrderAndRepeatedGroupsKeepTheirId() {
        val mapper = TrackIdMapper()
        val english = group("en")
        val german = group("de")

        // Ids are the decimal index of first sight: english 0, german 1, and english again 0.
        assertEquals("0", mapper.getGroupId(english))
        assertEquals("1", mapper.getGroupId(german))
        assertEquals("0", mapper.getGroupId(english))
        assertSame(german, mapper.findTrackGroup("1"))
        // An id that no group was given returns null.
        assertNull(mapper.findTrackGroup("2"))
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
        // Moving from 0 to 2 000 passes 1 000 but not 5 000.
        assertEquals(listOf("first"), fired)

        // A backward seek fires nothing; moving forward again passes "second" only.
        scheduler.seekTo(500)
        scheduler.disable()
        // While disabled, passing 5 000 fires nothing, and the event still fires later once
        // enabled.
        scheduler.seekTo(6_000)
        assertEquals(listOf("first"), fired)
        scheduler.enable()
        // 4 000 to 6 000 covers 5 000 only, so first at 1 000 is not fired again.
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
        // From 10 000 to 12 000 the move covers 11 000 but not 2 000, which was already behind the
        // position when it was scheduled.
        scheduler.seekTo(12_000)

        assertEquals(listOf("ahead"), fired)
    }

    @Test
    fun downloadStateIsStoredAndAnUnknownStateReadsAsSuspended() {
        val file = File(folder.root, "state")
        val store = DownloadStateStore(file)
        // A store whose file does not exist yet reads as Resumable.
        assertEquals(ResumeState.Resumable, store.readState())

        store.writeState(ResumeState.Suspended)
        assertEquals(ResumeState.Suspended, DownloadStateStore(file).readState())

        // Overwrites the file with bytes that name no state the store knows.
        file.writeBytes(byteArrayOf(0, 3, 'x'.code.toByte(), 'y'.code.toByte(), 'z'.code.toByte()))
        assertEquals(ResumeState.Suspended, DownloadStateStore(file).readState())
    }

    @Test
    fun storedIntegerZeroRemovesTheFile() {
        val file = File(folder.root, "count")
        val store = IntegerStateStore(file)
        // One instance writes and a fresh one reads, so the value must come from the file.
        store.writeValue(7)
        assertEquals(7, IntegerStateStore(file).readValue())

        store.writeValue(0)
        // Zero is stored by deleting the file, and a missing file reads back as 0.
        assertFalse(file.exists())
        assertEquals(0, store.readValue())
    }
}
