package com.bitmovin.player.core.cast

import app.cast.CastSession

/**
 * Replays only the starting or started callback; a session that is neither produces no call. The
 * session id is passed as an empty string.
 */
internal fun CastSession.syncSessionState(castSessionManagerListener: CastSessionManagerListener) {
    if (isConnecting) {
        castSessionManagerListener.onSessionStarting(this)
    } else if (isConnected) {
        castSessionManagerListener.onSessionStarted(this, "")
    }
}
