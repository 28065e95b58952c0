package com.bitmovin.player.core.factories

import com.bitmovin.player.api.source.Source
import com.bitmovin.player.core.errors.emitNoSessionWarning
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.playback.PlayerSource

/**
 * Playlist used while there is no session; each operation only emits a no-session warning naming
 * the call, and the list stays empty.
 */
internal class EmptyPlaylist(
    private val eventEmitter: PlayerEventEmitter,
) : InternalPlaylistApi {

    override val sources = emptyList<PlayerSource>()

    override fun add(source: Source) = emitNoSessionWarning(eventEmitter, "add")

    override fun remove(source: Source) = emitNoSessionWarning(eventEmitter, "remove")

    override fun seek(source: Source, position: Double) = emitNoSessionWarning(eventEmitter, "seek")

    override fun add(source: Source, indexAt: Int) = emitNoSessionWarning(eventEmitter, "add")

    override fun remove(index: Int) = emitNoSessionWarning(eventEmitter, "remove")
}
