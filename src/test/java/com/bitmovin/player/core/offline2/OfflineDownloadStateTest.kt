/*
 * Checks how media3 download task states map to offline option entry states, and how
 * OfflineOptionStateStore keeps one entry per StreamKey. toOfflineState is a direct mapping.
 * mapTaskState also takes the entry's current state, so an earlier failure can outweigh a queued
 * task. The store test reads and overwrites entries by key.
 */
package com.bitmovin.player.core.offline2

import android.app.Application
import androidx.media3.common.StreamKey
import androidx.media3.exoplayer.offline.Download
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * How the state of a download task becomes the state of an offline option entry, and how the
 * entry states are kept per track.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflineDownloadStateTest {

    @Test
    fun downloadTaskStatesMapToEntryStates() {
        // Queued maps to Suspended and stopped maps to NotDownloaded, while completed maps to
        // Downloaded and removing maps to Deleting.
        assertEquals(OfflineOptionEntryState.Downloading, toOfflineState(Download.STATE_DOWNLOADING))
        assertEquals(OfflineOptionEntryState.Downloaded, toOfflineState(Download.STATE_COMPLETED))
        assertEquals(OfflineOptionEntryState.Failed, toOfflineState(Download.STATE_FAILED))
        assertEquals(OfflineOptionEntryState.Deleting, toOfflineState(Download.STATE_REMOVING))
        assertEquals(OfflineOptionEntryState.Suspended, toOfflineState(Download.STATE_QUEUED))
        assertEquals(OfflineOptionEntryState.NotDownloaded, toOfflineState(Download.STATE_STOPPED))
    }

    @Test
    fun aFailedEntryStaysFailedWhenItsTaskIsQueuedAgainButNotWhenItRuns() {
        val failed = OfflineOptionEntryState.Failed

        // A Failed entry whose task is queued again stays Failed, while a running task moves it to
        // Downloading. A Downloading entry that is queued becomes Suspended, the same as in the
        // plain mapping.
        assertEquals(failed, mapTaskState(failed, Download.STATE_QUEUED))
        assertEquals(OfflineOptionEntryState.Downloading, mapTaskState(failed, Download.STATE_DOWNLOADING))
        assertEquals(
            OfflineOptionEntryState.Suspended,
            mapTaskState(OfflineOptionEntryState.Downloading, Download.STATE_QUEUED),
        )
    }

    @Test
    fun entryStatesAreKeptPerTrackAndNotDownloadedIsTheDefault() {
        val store = OfflineOptionStateStore()
        // StreamKey is built from period, group and stream indices, and keys that are equal by
        // value address the same entry.
        val video = StreamKey(0, 0, 1)

        // A key with no stored entry reads as NotDownloaded rather than null.
        assertEquals(OfflineOptionEntryState.NotDownloaded, store.getState(video))
        store.setState(video, toOfflineState(Download.STATE_DOWNLOADING))
        store.setState(StreamKey(0, 1, 0), OfflineOptionEntryState.Downloaded)

        // Another key with the same indices reads the same entry.
        assertEquals(OfflineOptionEntryState.Downloading, store.getState(StreamKey(0, 0, 1)))
        store.setState(video, toOfflineState(Download.STATE_COMPLETED))
        assertEquals(OfflineOptionEntryState.Downloaded, store.getState(video))
        // Setting NotDownloaded explicitly overwrites this entry, and the other key's Downloaded
        // entry stays untouched.
        store.setState(video, OfflineOptionEntryState.NotDownloaded)
        assertEquals(OfflineOptionEntryState.NotDownloaded, store.getState(video))
        assertEquals(OfflineOptionEntryState.Downloaded, store.getState(StreamKey(0, 1, 0)))
    }
}
