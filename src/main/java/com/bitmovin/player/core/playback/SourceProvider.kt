package com.bitmovin.player.core.playback

/**
 * Provides access to the player's sources.
 */
internal interface SourceProvider {
    /**
     * Returns the source with the given [id].
     */
    public fun getSourceById(id: String): PlayerSource?

    /**
     * All [PlayerSource]s of the playlist.
     */
    public val sources: List<PlayerSource>

    /**
     * The currently active source.
     */
    public val activeSource: PlayerSource?

    /**
     * The source whose source operations are currently pending.
     */
    public val pendingSource: PlayerSource?

    public fun getSource(id: String): PlayerSource
}
