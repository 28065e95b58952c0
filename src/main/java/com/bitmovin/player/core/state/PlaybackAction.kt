/*
 * Defines the closed set of playback actions, each a subclass of Action2. The objects carry no
 * data and the data classes each carry one value; because the class is sealed, a `when` over
 * PlaybackAction can cover every case without an else branch.
 */
package com.bitmovin.player.core.state

import com.bitmovin.player.core.r.ConnectionState

internal sealed class PlaybackAction : Action2() {
    object Start : PlaybackAction()
    object Stop : PlaybackAction()
    object Reset : PlaybackAction()

    /**
     * Local and remote volume are separate actions, so each is set on its own.
     */
    data class SetLocalVolume(val volume: Int) : PlaybackAction()
    data class SetRemoteVolume(val volume: Int) : PlaybackAction()
    data class SetRemoteConnection(val remoteConnection: ConnectionState) : PlaybackAction()
    data class SetAppInBackground(val isAppInBackground: Boolean) : PlaybackAction()

    data class SetStartupThreshold(val threshold: Double) : PlaybackAction()
    data class SetRestartThreshold(val threshold: Double) : PlaybackAction()
    data class SetForwardTargetBufferLevel(val level: Double) : PlaybackAction()
    data class SetBackwardTargetBufferLevel(val level: Double) : PlaybackAction()

    object Destroy : PlaybackAction()
    object Recreate : PlaybackAction()
}
