/*
 * Binds the active source and a VR renderer to the orientation handler for one session.
 * Construction registers the source provider, listens for playlist transitions and applies the
 * active source's config. It also hooks renderer swaps so the update callback follows the current
 * renderer, and dispose undoes each of these steps. On each renderer update, the delta time is
 * forwarded to the handler until disposal.
 */
package com.bitmovin.player.core.vr

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.vr.VrApi
import com.bitmovin.player.api.vr.VrRenderer
import com.bitmovin.player.core.orientation.OrientationHandler
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.playback.SourceProvider

internal class VrSessionBinder(
    private val eventEmitter: PlayerEventEmitter,
    private val sourceProvider: SourceProvider,
    private val orientationHandler: OrientationHandler,
    private val vrApi: VrApi,
    private val vrRendererHolder: RendererHolder,
) : VrComponent {

    private var disposed = false

    private val updateCallback = VrRenderer.UpdateCallback { deltaTimeMs ->
        if (!disposed) {
            orientationHandler.update(deltaTimeMs)
        }
    }

    init {
        orientationHandler.setSourceProvider(sourceProvider)
        eventEmitter.on(PlayerEvent.PlaylistTransition::class, ::handlePlaylistTransition)

        // Throws if no source is active at construction. The config sets the renderer's source
        // config and the stereo flag.
        applySourceConfig(sourceProvider.activeSource!!.config)

        vrRendererHolder.onRendererChanged = { oldRenderer, newRenderer ->
            replaceRenderer(oldRenderer, newRenderer)
        }

        vrRendererHolder.renderer?.addUpdateCallback(updateCallback)
    }

    override fun dispose() {
        vrRendererHolder.onRendererChanged = null

        vrRendererHolder.renderer?.removeUpdateCallback(updateCallback)
        vrRendererHolder.renderer?.sourceConfig = null

        eventEmitter.off(PlayerEvent.PlaylistTransition::class, ::handlePlaylistTransition)

        orientationHandler.setSourceProvider(null)

        // The flag is set last, after the callback has been removed from the current renderer.
        disposed = true
    }

    private fun handlePlaylistTransition(event: PlayerEvent.PlaylistTransition) {
        applySourceConfig(event.to.config)
    }

    private fun applySourceConfig(config: SourceConfig) {
        vrRendererHolder.renderer?.sourceConfig = config
        vrApi.isStereo = config.vrConfig.isStereo
    }

    private fun replaceRenderer(oldRenderer: VrRenderer?, newRenderer: VrRenderer?) {
        oldRenderer?.sourceConfig = null
        oldRenderer?.removeUpdateCallback(updateCallback)

        // The new renderer takes the pending source's config rather than the active one's, and
        // gets null if nothing is pending.
        newRenderer?.sourceConfig = sourceProvider.pendingSource?.config
        newRenderer?.addUpdateCallback(updateCallback)
    }
}
