/*
 * Provides one SLF4J logger for this package, named after PlaylistManager.
 */
package com.bitmovin.player.core.playback

internal val logger: org.slf4j.Logger = org.slf4j.LoggerFactory.getLogger(PlaylistManager::class.java)
