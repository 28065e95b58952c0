package com.bitmovin.player.api.event.data

/**
 * What a successful license check returned.
 */
data class LicenseData(val analytics: AnalyticsLicenseData)
