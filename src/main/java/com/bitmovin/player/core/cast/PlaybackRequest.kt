/*
 * Adds a query for an in-progress connection to the remote-control API.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.api.casting.RemoteControlApi

internal interface PlaybackRequest : RemoteControlApi {
    fun isConnecting(): Boolean
}
