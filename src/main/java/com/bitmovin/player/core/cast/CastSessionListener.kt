/*
 * Callbacks for receiving a session's remote media client, which may be null, and for resetting.
 */
package com.bitmovin.player.core.cast

import com.google.android.gms.cast.framework.media.RemoteMediaClient

internal interface CastSessionListener {
    fun onRemoteMediaClient(remoteMediaClient: RemoteMediaClient?)
    fun reset()
}
