/*
 * Ties a session manager listener to the cast context for this object's lifetime: it registers on
 * construction and unregisters on dispose.
 */
package com.bitmovin.player.core.cast

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.bitmovin.player.base.internal.Disposable

internal class CastListenerRegistration internal constructor(
    private val castContext: CastContext,
    private val castSessionManagerListener: CastSessionManagerListener
) : Disposable {
    init {
        castContext.sessionManager.addSessionManagerListener(castSessionManagerListener, CastSession::class.java)
        // Replays the current session's state to the listener, because a session that was already
        // connecting or connected would otherwise produce no callback.
        castContext.sessionManager.currentCastSession?.syncSessionState(castSessionManagerListener)
    }

    override fun dispose() {
        castContext.sessionManager.removeSessionManagerListener(
            castSessionManagerListener, CastSession::class.java
        )
    }
}
