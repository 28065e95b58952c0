/*
 * Watches one source's window information and, whenever a non-null value arrives, looks up that
 * source's HLS manifest in the player's current timeline. It then reports the manifest's Widevine
 * scheme data as DRM-data-parsed events. The seen list persists across updates, so each distinct
 * scheme data is reported once for the life of the service. Collection runs in a main scope
 * created at construction and stops when dispose cancels it.
 */
package com.bitmovin.player.core.drm2

import androidx.media3.common.DrmInitData
import androidx.media3.exoplayer.hls.HlsManifest

import com.bitmovin.player.api.drm.DrmData
import com.bitmovin.player.api.drm.WidevineConfig
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.events.SourceEventEmitterInterface
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.exoplayer.getHlsManifestForSource
import com.bitmovin.player.core.state.PlayerStore2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class DefaultDrmService(
    private val sourceId: String,
    scopeProvider: ScopeProvider,
    store: PlayerStore2,
    private val eventEmitter: SourceEventEmitterInterface,
    private val exoPlayer: PlayerEngine,
) : DrmService {

    // Keeps track of what scheme data was already emitted. Keep the amount of events low.
    private val seenSchemeData = mutableListOf<DrmInitData.SchemeData>()
    private val scope: CoroutineScope = scopeProvider.createMainScope()

    init {
        store.sourceState.windowInformation.stateFlow
            .filterNotNull()
            .onEach {
                // No event is sent while the timeline is missing or holds no HLS manifest for this
                // source, and a later window update tries again.
                exoPlayer.currentTimeline?.getHlsManifestForSource(sourceId)?.let { hlsManifest ->
                    emitNewDrmData(hlsManifest)
                }
            }.launchIn(scope)
    }

    override fun dispose() {
        scope.cancel()
    }

    private fun emitNewDrmData(hlsManifest: HlsManifest) {
        // The set collapses duplicates within one playlist, so ten segments sharing one entry
        // yield one event. Entries equal to earlier ones are then dropped.
        hlsManifest.mediaPlaylist.segments.flatMap { segment ->
            segment.drmInitData?.getSchemeDataForUuid(WidevineConfig.UUID) ?: emptyList()
        }.toSet().toList().filter { schemeData ->
            // filter out previously emitted scheme data
            schemeData !in seenSchemeData
        }.forEach { schemeData ->
            seenSchemeData.add(schemeData)
            schemeData.data?.let {
                eventEmitter.emit(SourceEvent.DrmDataParsed(DrmData(it, DrmData.Type.PsshBox)))
            }
        }
    }
}
