/*
 * Gives empty bodies to the listed session callbacks, so a subclass overrides only the events it
 * needs. onSessionStarted has no body here and stays abstract.
 */
package com.bitmovin.player.core.cast

import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener

/**
 * A subclass must still implement onSessionStarted to be concrete.
 */
internal abstract class CastSessionCallbacks : SessionManagerListener<CastSession> {

    override fun onSessionEnded(castSession: CastSession, error: Int) {}

    override fun onSessionResumeFailed(castSession: CastSession, error: Int) {}

    override fun onSessionStartFailed(castSession: CastSession, error: Int) {}

    override fun onSessionSuspended(castSession: CastSession, error: Int) {}

    override fun onSessionEnding(castSession: CastSession) {}

    override fun onSessionStarting(castSession: CastSession) {}

    override fun onSessionResumed(castSession: CastSession, wasSuspended: Boolean) {}

    override fun onSessionResuming(castSession: CastSession, sessionId: String) {}
}
