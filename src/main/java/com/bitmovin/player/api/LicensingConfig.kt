package com.bitmovin.player.api

/**
 * When the license check runs: [delay] milliseconds after the first source is loaded.
 */
data class LicensingConfig(var delay: Int = 0)
