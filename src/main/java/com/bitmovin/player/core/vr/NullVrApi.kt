/*
 * Implements VrApi with no behaviour at all. Every getter returns a fixed null, 0.0 or false, and
 * every setter and method discards its input, so reads never reflect earlier writes.
 */
package com.bitmovin.player.core.vr

import com.bitmovin.player.api.vr.VrApi
import com.bitmovin.player.api.vr.orientation.OrientationProvider
import com.bitmovin.player.api.vr.orientation.Vector3
import com.bitmovin.player.api.vr.orientation.ViewingDirection

internal class NullVrApi : VrApi {
    override var gyroscopicOrientationProvider: OrientationProvider?
        get() = null
        set(_) {}

    override var touchOrientationProvider: OrientationProvider?
        get() = null
        set(_) {}

    override var viewingDirection: ViewingDirection?
        get() = null
        set(_) {}

    /**
     * Both the event interval and the threshold read back as 0.0, whatever value is assigned.
     */
    override var viewingDirectionChangeEventInterval: Double
        get() = 0.0
        set(_) {}
    override var viewingDirectionChangeThreshold: Double
        get() = 0.0
        set(_) {}

    override var isGyroscopeEnabled: Boolean
        get() = false
        set(_) {}
    override var isStereo: Boolean
        get() = false
        set(_) {}
    override var isTouchControlEnabled: Boolean
        get() = false
        set(_) {}

    /**
     * These calls return Unit and never touch the direction vector or the renderer.
     */
    override fun moveViewingDirection(direction: Vector3) = Unit
    override fun setVrRenderer(renderer: com.bitmovin.player.api.vr.VrRenderer?) = Unit
}
