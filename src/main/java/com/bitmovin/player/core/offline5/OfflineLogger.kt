package com.bitmovin.player.core.offline5

import org.slf4j.LoggerFactory

/**
 * Logger used for offline related internal logging.
 */
internal val logger = LoggerFactory.getLogger(OfflineDrmLicenseManager::class.java)
