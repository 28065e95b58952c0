package com.bitmovin.player.core.drm

import kv.d_2

private object DrmLoggerHolder {
    /**
     * Created on first access and reused afterwards.
     */
    private val loggerLazy by lazy {
        d_2.b(DrmSessionErrorHandler::class.java)
    }

    fun resolveLogger() = loggerLazy
}

internal val logger
    get() = DrmLoggerHolder.resolveLogger()
