/*
 * Exposes VrApi by forwarding the orientation properties and moveViewingDirection to a shared
 * OrientationHandler, so reads return whatever state the handler holds. Only isStereo is kept
 * here; it starts false and emits a VrStereoChanged event through the emitter whenever its value
 * actually changes. Renderer assignment goes to the RendererHolder, whose own change handling
 * takes over from there.
 */
package com.bitmovin.player.core.vr

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.vr.VrApi
import com.bitmovin.player.api.vr.orientation.OrientationProvider
import com.bitmovin.player.api.vr.orientation.Vector3
import com.bitmovin.player.api.vr.orientation.ViewingDirection
import com.bitmovin.player.core.orientation.OrientationHandler
import com.bitmovin.player.core.events.PlayerEventEmitter
import kotlin.properties.Delegates

internal class ObservableVrApi(
    private val eventEmitter: PlayerEventEmitter,
    private val orientationHandler: OrientationHandler,
    private val vrRendererHolder: RendererHolder,
) : VrApi {

    override var gyroscopicOrientationProvider: OrientationProvider?
        get() = orientationHandler.gyroscopicOrientationProvider
        set(value) {
            orientationHandler.gyroscopicOrientationProvider = value
        }

    override var touchOrientationProvider: OrientationProvider?
        get() = orientationHandler.touchOrientationProvider
        set(value) {
            orientationHandler.touchOrientationProvider = value
        }

    override var viewingDirection: ViewingDirection?
        get() = orientationHandler.viewingDirection
        set(value) {
            orientationHandler.viewingDirection = value
        }

    override var viewingDirectionChangeEventInterval: Double
        get() = orientationHandler.viewingDirectionChangeEventInterval
        set(value) {
            orientationHandler.viewingDirectionChangeEventInterval = value
        }

    override var viewingDirectionChangeThreshold: Double
        get() = orientationHandler.viewingDirectionChangeThreshold
        set(value) {
            orientationHandler.viewingDirectionChangeThreshold = value
        }

    override var isGyroscopeEnabled: Boolean
        get() = orientationHandler.isGyroscopeEnabled
        set(value) {
            // Assigning true calls enableGyroscope and false calls disableGyroscope, while the
            // getter reports the handler's state. Assigning the same value again therefore still
            // calls the handler.
            if (value) orientationHandler.enableGyroscope() else orientationHandler.disableGyroscope()
        }

    override var isStereo: Boolean by Delegates.observable(false) { _, old, new ->
        if (old != new) {
            eventEmitter.emit(PlayerEvent.VrStereoChanged(new))
        }
    }

    override var isTouchControlEnabled: Boolean
        get() = orientationHandler.isTouchControlEnabled
        set(value) {
            if (value) orientationHandler.enableTouchControl() else orientationHandler.disableTouchControl()
        }

    override fun moveViewingDirection(direction: Vector3) =
        orientationHandler.moveViewingDirection(direction)

    override fun setVrRenderer(renderer: com.bitmovin.player.api.vr.VrRenderer?) {
        // A null renderer is ignored, so the holder keeps its previous renderer and this call
        // cannot clear it.
        renderer?.let { vrRendererHolder.renderer = it }
    }
}
