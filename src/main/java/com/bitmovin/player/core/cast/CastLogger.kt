/*
 * Declares one SLF4J logger, named after EventDispatcher, for this package.
 */
package com.bitmovin.player.core.cast

import org.slf4j.LoggerFactory

internal val logger = LoggerFactory.getLogger(EventDispatcher::class.java)
