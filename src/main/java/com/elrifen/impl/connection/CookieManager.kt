/*
 * Wraps the platform cookie manager lookup so that callers get null instead of an exception.
 */
package com.elrifen.impl.connection

import com.elrifen.impl.configuration.Logger

object CookieManager {
    private val logger = Logger.getInstance("BC_CONNECTOR")

    // Get an instance of the CookieManager safely; failures are logged and null is returned.
    val instance: android.webkit.CookieManager?
        get() {
            val result = runCatching { android.webkit.CookieManager.getInstance() }
            result.onFailure {
                // An IllegalArgumentException is logged with its message only, while any other
                // failure also logs the throwable itself.
                if (it is IllegalArgumentException) {
                    logger.error("Unable to retrieve CookieManager: ${it.message}")
                } else {
                    logger.error("Exception caught when retrieving a CookieManager: ${it.message}", it)
                }
            }
            return result.getOrNull()
        }
}
