package com.bitmovin.player.core.impression

import com.bitmovin.player.core.playback.ConfigService
import org.slf4j.LoggerFactory

/**
 * Tagged with DefaultImpressionService so impression messages from this file share that class's
 * logger.
 */
internal val LOG = LoggerFactory.getLogger(DefaultImpressionService::class.java)

/**
 * Returns the platform type and integration language as colon separated pair.
 */
internal fun ConfigService.getPlatformTypeAndIntegrationLanguage(): String =
    buildString {
        append(platform)
        // Appends ":language" only when an integration language is set, e.g. "android:kotlin";
        // otherwise just the platform type.
        append(framework?.let { ":$it" } ?: "")
    }
