/*
 * Passes manager calls through to the wrapped manager, except that each acquired session gets one
 * extra acquire held in a list. That keeps the session alive until releaseSessions drops those
 * references and then releases the wrapped manager.
 */
package com.bitmovin.player.core.drm2

import android.os.Looper

import androidx.media3.common.Format
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.DrmSessionManager

/**
 * Wraps a [DefaultDrmSessionManager] and keeps an extra reference to every session returned by
 * [acquireSession], so that all of them can be released again via [releaseSessions].
 */
internal class TrackedDrmSessionManager(
    private val manager: DefaultDrmSessionManager,
) : DrmSessionManager {

    private val sessions = mutableListOf<DrmSession>()

    override fun getCryptoType(format: Format): Int {
        return manager.getCryptoType(format)
    }

    override fun acquireSession(
        eventDispatcher: DrmSessionEventListener.EventDispatcher?,
        format: Format,
    ): DrmSession? {
        val session = manager.acquireSession(eventDispatcher, format)
        // This extra acquire is balanced by the release made later in releaseSessions. A null
        // session is neither acquired nor stored.
        session?.acquire(eventDispatcher)
        session?.let(sessions::add)
        return session
    }

    override fun setPlayer(playbackLooper: Looper, playerId: PlayerId) {
        manager.setPlayer(playbackLooper, playerId)
    }

    override fun prepare() {
        manager.prepare()
    }

    override fun release() {
        manager.release()
    }

    fun releaseSessions() {
        // Passing null releases without an event dispatcher. The wrapped manager is released only
        // after the list is emptied.
        sessions.forEach { it.release(null) }
        sessions.clear()

        this.release()
    }
}
