/*
 * Wraps android.util.Log error calls under a fixed tag, with one shared instance per tag.
 */
package com.elrifen.impl.configuration

import android.util.Log

/**
 * The profile client's log, one per tag.
 */
class Logger private constructor(private val tag: String) {

    fun error(message: String) {
        Log.e(tag, message)
    }

    fun error(message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }

    companion object {
        private val loggers = HashMap<String, Logger>()

        /**
         * Synchronized so that concurrent first calls for a tag share one instance; cached loggers
         * are never removed.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(tag: String): Logger = loggers.getOrPut(tag) { Logger(tag) }
    }
}
