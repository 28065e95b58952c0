/*
 * Gives the drm package one shared SLF4J logger, created on first access of logger.
 */
package com.bitmovin.player.core.drm

import org.slf4j.LoggerFactory

private object DrmLoggerHolder {
    private val loggerLazy by lazy {
        LoggerFactory.getLogger(DrmSessionErrorHandler::class.java)
    }

    fun resolveLogger() = loggerLazy
}

internal val logger
    get() = DrmLoggerHolder.resolveLogger()
