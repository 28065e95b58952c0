package com.bitmovin.player.core.playback

import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.di.PlaylistComponent

/**
 * The list of the player's sources.
 */
internal interface SourceList : Disposable {
    /**
     * Adds a [listener].
     */
    public fun addListener(listener: PlaylistComponent)

    /**
     * All currently available [PlayerSource]s.
     */
    public val items: List<PlayerSource>

    /**
     * Adds a source to the list.
     */
    public fun add(source: PlayerSource)

    /**
     * Inserts a source at given index in the list of all available sources.
     */
    public fun insertAt(source: PlayerSource, index: Int)

    /**
     * Removes a source from the list.
     */
    public fun remove(source: PlayerSource)
}
