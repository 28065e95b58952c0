/*
 * Holds one shared logger, named after AdPlayerManager, for messages about ad playback.
 */
package com.bitmovin.player.core.advertising

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal object AdPlayerLogHolder {
    val logger: Logger = LoggerFactory.getLogger(AdPlayerManager::class.java)
}
