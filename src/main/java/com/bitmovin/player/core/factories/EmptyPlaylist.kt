/*
 * Implements the playlist API with no sources at all. Every mutating call only emits the
 * no-session warning tagged with the operation's name, and sources is always an empty list.
 */
package com.bitmovin.player.core.factories

import com.bitmovin.player.api.source.Source
import com.bitmovin.player.core.errors.emitNoSessionWarning
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.playback.PlayerSource

internal class EmptyPlaylist(
    private val eventEmitter: PlayerEventEmitter,
) : InternalPlaylistApi {

    override val sources = emptyList<PlayerSource>()

    override fun add(source: Source) = eventEmitter.emitNoSessionWarning("add")

    override fun remove(source: Source) = eventEmitter.emitNoSessionWarning("remove")

    override fun seek(source: Source, position: Double) = eventEmitter.emitNoSessionWarning("seek")

    /**
     * Both add overloads report the same "add" name, so the warning does not show which one was
     * called.
     */
    override fun add(source: Source, indexAt: Int) = eventEmitter.emitNoSessionWarning("add")

    override fun remove(index: Int) = eventEmitter.emitNoSessionWarning("remove")
}
