/*
 * Holds one shared logger, named after AdWaterfallLoader, for messages about loading ads.
 */
package com.bitmovin.player.core.advertising

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal object AdLoaderLogHolder {
    val logger: Logger = LoggerFactory.getLogger(AdWaterfallLoader::class.java)
}
