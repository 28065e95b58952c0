/*
 * Turns selection requests by id into store dispatches for one source. Each setter looks the id up
 * in the source's currently available items and dispatches only on a match, so an unknown id is
 * ignored without error. Auto quality ids skip the lookup and use the default auto quality. Audio
 * track and subtitle selection switch to the remote track lists and remote operations while a
 * remote connection is connected or disconnecting.
 */
package com.bitmovin.player.core.factory

import com.bitmovin.player.core.audio2.AudioQualityDefaults
import com.bitmovin.player.core.r.isConnectedOrDisconnecting
import com.bitmovin.player.core.state.PlayerStore2
import com.bitmovin.player.core.state.SourceOperation
import com.bitmovin.player.core.state.activeAvailableAudioQualities
import com.bitmovin.player.core.state.activeAvailableAudioTracks
import com.bitmovin.player.core.state.activeAvailableSubtitleTracks
import com.bitmovin.player.core.state.activeAvailableVideoQualities
import com.bitmovin.player.core.videoquality.VideoQualityDefaults

internal class TrackSelectionController(
    private val sourceId: String,
    private val store: PlayerStore2,
) : TrackSelectionSetter {
    override fun setAudioQuality(qualityId: String) {
        // An auto id skips the lookup; otherwise a null list or no matching id returns without
        // dispatching.
        val quality = if (qualityId.isAutoQuality()) {
            AudioQualityDefaults.autoQuality
        } else {
            store.sourceState.activeAvailableAudioQualities?.find { it.id == qualityId }
        } ?: return

        store.dispatch(SourceOperation.SetPreferredAudioQuality(sourceId, quality))
    }

    override fun setAudioTrack(trackId: String) {
        // Checked on every call, so the target list follows the connection state at the moment of
        // the request.
        if (store.store.remoteConnection.value.isConnectedOrDisconnecting()) {
            val track = store.sourceState.remoteAudioTracks.value.find { it.id == trackId } ?: return
            store.dispatch(SourceOperation.SetRemoteSelectedAudioTrack(sourceId, track))
        } else {
            val track = store.sourceState.activeAvailableAudioTracks?.find { it.id == trackId } ?: return
            store.dispatch(SourceOperation.SetPreferredAudioTrack(sourceId, track))
        }
    }

    override fun setSubtitleTrack(trackId: String?) {
        if (store.store.remoteConnection.value.isConnectedOrDisconnecting()) {
            val subtitleTrack = store.sourceState.remoteSubtitleTracks.value.find { it.id == trackId }

            // A null id dispatches null to clear the selection, while a non-null id with no match
            // dispatches nothing.
            if (trackId == null || subtitleTrack != null) {
                store.dispatch(
                    SourceOperation.SetRemoteSelectedSubtitleTrack(sourceId, subtitleTrack),
                )
            }
        } else {
            // Follows the same null and no-match rules as the remote branch, using the locally
            // available subtitle tracks instead.
            val subtitleTrack = store.sourceState.activeAvailableSubtitleTracks.find { it.id == trackId }

            if (trackId == null || subtitleTrack != null) {
                store.dispatch(
                    SourceOperation.SetSelectedSubtitleTrack(sourceId, subtitleTrack),
                )
            }
        }
    }

    override fun setVideoQuality(qualityId: String) {
        val quality = if (qualityId.isAutoQuality()) {
            VideoQualityDefaults.autoQuality
        } else {
            store.sourceState.activeAvailableVideoQualities?.find { it.id == qualityId }
        } ?: return

        // Unlike audio quality, which sets a preference, this dispatches a selected video quality.
        store.dispatch(SourceOperation.SetSelectedVideoQuality(sourceId, quality))
    }
}
