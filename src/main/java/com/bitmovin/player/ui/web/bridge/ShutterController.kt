package com.bitmovin.player.ui.web.bridge

import android.view.View
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent

/**
 * Controller to observe player events, showing and hiding the shutter view accordingly.
 *
 * @param shutterView view to show on source load and hide once playback shows frames
 * @param isHideFirstFrame a function telling whether the first frame is hidden; while it returns true the shutter
 * is not hidden on the first rendered frame
 */
internal class ShutterController(
    player: Player?,
    private val shutterView: View?,
    private val isHideFirstFrame: () -> Boolean,
) {

    /**
     * Optional player instance. Passing a new value will reattach observers to the new player.
     */
    var player: Player? = player
        set(value) {
            // The old player is detached before the new one is attached, so a single player never
            // holds these listeners twice. Assigning null only detaches.
            field?.removeListeners()
            value?.addListeners()
            field = value
        }

    /**
     * Shows the shutter first, so nothing is visible until a frame renders.
     */
    init {
        shutterView?.setVisible()
        // The property initializer bypasses the custom setter, so this assignment is what attaches
        // the listeners to the initial player.
        this.player = player
    }

    private fun Player.addListeners() {
        this.on(SourceEvent.Load::class, ::onSourceLoad)
        this.on(PlayerEvent.RenderFirstFrame::class, ::onRenderFirstFrame)
        this.on(PlayerEvent.TimeChanged::class, ::onTimeChanged)
    }

    private fun Player.removeListeners() {
        this.off(::onSourceLoad)
        this.off(::onRenderFirstFrame)
        this.off(::onTimeChanged)
    }

    private fun onSourceLoad(@Suppress("UNUSED_PARAMETER") event: SourceEvent.Load): Unit? {
        return shutterView?.setVisible()
    }

    /**
     * When the first frame is meant to stay hidden, the shutter stays up until the next
     * TimeChanged hides it.
     */
    private fun onRenderFirstFrame(@Suppress("UNUSED_PARAMETER") event: PlayerEvent.RenderFirstFrame) {
        if (!isHideFirstFrame()) {
            shutterView?.setInvisible()
        }
    }

    /**
     * Hides the shutter on every time update. setInvisible returns early once the view is already
     * invisible.
     */
    private fun onTimeChanged(@Suppress("UNUSED_PARAMETER") event: PlayerEvent.TimeChanged): Unit? {
        return shutterView?.setInvisible()
    }
}
