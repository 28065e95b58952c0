/*
 * Routes VrApi calls between the local player's VR API and an optional cast player's. Reads come
 * from activeApi, which picks the remote API only when a remote player exists and the playback
 * request reports casting, and the local one otherwise. Writes fan out through two helpers.
 * applyToAll updates both APIs whenever a remote player exists, keeping settings in step across a
 * switch to or from casting. applyToActive touches the remote API only while casting. Both helpers
 * update the local API last.
 */
package com.bitmovin.player.core.vr

import com.bitmovin.player.api.vr.VrApi
import com.bitmovin.player.api.vr.orientation.OrientationProvider
import com.bitmovin.player.api.vr.orientation.Vector3
import com.bitmovin.player.api.vr.orientation.ViewingDirection
import com.bitmovin.player.core.cast.PlaybackRequest
import com.bitmovin.player.core.playback.CastPlayer
import com.bitmovin.player.core.playback.PlayerController

internal class RoutingVrApi(
    private val localPlayer: PlayerController,
    private val remotePlayer: CastPlayer?,
    private val remoteControlApi: PlaybackRequest?,
) : VrApi {

    private val activeApi: VrApi
        get() =
            if (remotePlayer != null && remoteControlApi?.isCasting == true) {
                remotePlayer.vrApi
            } else {
                localPlayer.vrApi
            }

    // Applies the action to the remote VR API (if any) and the local one.
    private fun applyToAll(action: VrApi.() -> Unit) {
        remotePlayer?.vrApi?.action()
        localPlayer.vrApi.action()
    }

    // Applies the action to the remote VR API only while casting, and always to the local one.
    private fun applyToActive(action: VrApi.() -> Unit) {
        // takeIf drops the remote API when not casting. For example, with remotePlayer present and
        // isCasting false, only the local viewingDirection changes.
        val remoteVrApi = remotePlayer?.vrApi?.takeIf { remoteControlApi?.isCasting == true }
        remoteVrApi?.action()
        localPlayer.vrApi.action()
    }

    override var gyroscopicOrientationProvider: OrientationProvider?
        get() = activeApi.gyroscopicOrientationProvider
        set(value) = applyToAll { gyroscopicOrientationProvider = value }

    override var touchOrientationProvider: OrientationProvider?
        get() = activeApi.touchOrientationProvider
        set(value) = applyToAll { touchOrientationProvider = value }

    /**
     * Viewing direction, stereo mode and direction moves go through applyToActive. Providers,
     * interval, threshold, both toggles and the renderer go through applyToAll.
     */
    override var viewingDirection: ViewingDirection?
        get() = activeApi.viewingDirection
        set(value) = applyToActive { viewingDirection = value }

    override var viewingDirectionChangeEventInterval: Double
        get() = activeApi.viewingDirectionChangeEventInterval
        set(value) = applyToAll { viewingDirectionChangeEventInterval = value }

    override var viewingDirectionChangeThreshold: Double
        get() = activeApi.viewingDirectionChangeThreshold
        set(value) = applyToAll { viewingDirectionChangeThreshold = value }

    override var isGyroscopeEnabled: Boolean
        get() = activeApi.isGyroscopeEnabled
        set(value) = applyToAll { isGyroscopeEnabled = value }

    override var isStereo: Boolean
        get() = activeApi.isStereo
        set(value) = applyToActive { isStereo = value }

    override var isTouchControlEnabled: Boolean
        get() = activeApi.isTouchControlEnabled
        set(value) = applyToAll { isTouchControlEnabled = value }

    override fun moveViewingDirection(direction: Vector3) =
        applyToActive { moveViewingDirection(direction) }

    override fun setVrRenderer(renderer: com.bitmovin.player.api.vr.VrRenderer?) =
        applyToAll { setVrRenderer(renderer) }
}
