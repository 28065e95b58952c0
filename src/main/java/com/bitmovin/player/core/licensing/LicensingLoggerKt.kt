package com.bitmovin.player.core.licensing

import logging.Logger
import logging.LoggerFactory

internal val logger: Logger = LoggerFactory.getLogger(DefaultLicensingService::class.java)
