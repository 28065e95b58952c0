/*
 * Package-level logger named after DefaultLicensingService, used for license request warnings.
 */
package com.bitmovin.player.core.licensing

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal val logger: Logger = LoggerFactory.getLogger(DefaultLicensingService::class.java)
