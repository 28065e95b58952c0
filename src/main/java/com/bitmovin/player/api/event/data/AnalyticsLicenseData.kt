package com.bitmovin.player.api.event.data

/**
 * The analytics part of a license check's answer: the analytics [key], if one was granted.
 */
data class AnalyticsLicenseData(val key: String?)
