/*
 * Configures a playlist as a list of sources with options, defaulting to no preloading and replay
 * from the first source; PlaylistApi reads and edits the list afterwards.
 */
package com.bitmovin.player.api.playlist

import com.bitmovin.player.api.source.Source

/**
 * The sources a player plays one after another, and how.
 */
data class PlaylistConfig(
    val sources: List<Source>,
    val options: PlaylistOptions = PlaylistOptions(),
)

/**
 * [preloadAllSources] loads every source up front; [replayMode] tells where replay starts.
 */
data class PlaylistOptions(
    val preloadAllSources: Boolean = false,
    val replayMode: ReplayMode = ReplayMode.FirstSource,
)

enum class ReplayMode {
    FirstSource,
    LastSource,
}

/**
 * Reads and changes the playlist of a player.
 */
interface PlaylistApi {
    val sources: List<Source>

    fun add(source: Source)
    fun add(source: Source, index: Int)
    fun remove(source: Source)
    fun remove(index: Int)
    /**
     * Takes both a source and a time, so a seek can target any source in the list.
     */
    fun seek(source: Source, time: Double)
}
