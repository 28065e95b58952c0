package com.bitmovin.player.core.player

import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.core.playback.PlayerSource

/**
 * Every source in the playlist must be an InternalSource, or the cast throws when this is read.
 */
internal fun PlaylistConfig.getInternalSources(): List<PlayerSource> = sources.map { it as PlayerSource }
