package com.bitmovin.player.core.playback

/**
 * Shared by every file in this package and logged under the PlaylistManager class name.
 */
internal val logger: kv.b_2 = kv.d_2.b(PlaylistManager::class.java)
