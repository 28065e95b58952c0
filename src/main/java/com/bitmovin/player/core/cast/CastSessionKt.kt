package com.bitmovin.player.core.cast

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.MediaQueue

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

/**
 * The current cast session, or null when there is none.
 */
internal fun CastContext.getCastSession(): CastSession? = sessionManager.currentCastSession

/**
 * The media queue of the current session's remote media client, or null without one.
 */
internal fun CastContext.getMediaQueue(): MediaQueue? = getCastSession()?.remoteMediaClient?.mediaQueue
