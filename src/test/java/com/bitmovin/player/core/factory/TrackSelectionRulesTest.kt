/*
 * Exercises a TrackSelectionController over a source state store assembled for one source with the
 * id "source". Dispatched actions put the store into a connected remote state and give it remote
 * audio and subtitle tracks. Selections made by id are then read back from the store's remote
 * selected values. JUnit creates a new instance per test method, so each test starts from a fresh
 * store.
 */
package com.bitmovin.player.core.factory

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.core.r.ConnectionState
import com.bitmovin.player.core.state.InMemoryStateStore
import com.bitmovin.player.core.state.MutableStateHolder
import com.bitmovin.player.core.state.PlaybackAction
import com.bitmovin.player.core.state.PlaybackStore
import com.bitmovin.player.core.state.PlayerStateReducer
import com.bitmovin.player.core.state.PlayerStateStore
import com.bitmovin.player.core.state.PlayerStateStore2
import com.bitmovin.player.core.state.SourceOperation
import com.bitmovin.player.core.state.SourceStateStore
import com.bitmovin.player.core.state.SourceStateStore2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * A source's track selections (the graph's track state observer): while casting, a choice goes to
 * the receiver and is looked up among the receiver's tracks; an unknown id changes nothing.
 */
class TrackSelectionRulesTest {
    /**
     * The same id "source" serves as the playlist entry, the active source and the source store
     * id. This lets the dispatched source operations and the controller refer to the one source.
     */
    private val store = SourceStateStore(
        PlaybackStore(
            PlayerStateStore(InMemoryStateStore(), PlayerStateReducer()),
            PlayerStateStore2(MutableStateHolder(listOf("source")), MutableStateHolder("source")),
        ),
        SourceStateStore2("source"),
    )
    private val selection = TrackSelectionController("source", store)

    @Test
    fun whileCastingTheChoiceGoesToTheReceiverTracks() {
        val english = AudioTrack(id = "en")
        val subtitle = SubtitleTrack(id = "de")
        // The connected state is dispatched first. With it in place, selections land in the remote
        // selected values, and the local preferred audio track stays null.
        store.dispatch(PlaybackAction.SetRemoteConnection(ConnectionState.Connected))
        store.dispatch(SourceOperation.SetRemoteAudioTracks("source", listOf(english)))
        store.dispatch(SourceOperation.SetRemoteSubtitleTracks("source", listOf(subtitle)))

        // Ids are matched against the remote tracks: "en" finds the audio track and "de" finds the
        // subtitle track.
        selection.setAudioTrack("en")
        selection.setSubtitleTrack("de")

        assertEquals(english, store.sourceState.remoteSelectedAudioTrack.value)
        assertEquals(subtitle, store.sourceState.remoteSelectedSubtitleTrack.value)
        assertNull(store.sourceState.preferredAudioTrack.value)
    }

    @Test
    fun anUnknownIdChangesNoSelection() {
        store.dispatch(PlaybackAction.SetRemoteConnection(ConnectionState.Connected))
        store.dispatch(SourceOperation.SetRemoteAudioTracks("source", listOf(AudioTrack(id = "en"))))

        // "fr" matches no remote audio track, and no remote subtitle tracks were set in this test,
        // so both remote selections stay null.
        selection.setAudioTrack("fr")
        selection.setSubtitleTrack("fr")

        assertNull(store.sourceState.remoteSelectedAudioTrack.value)
        assertNull(store.sourceState.remoteSelectedSubtitleTrack.value)
    }
}
