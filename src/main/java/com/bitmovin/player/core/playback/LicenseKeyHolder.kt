/*
 * Holds a license key string as an immutable value with data-class equality.
 */
package com.bitmovin.player.core.playback

internal data class LicenseKeyHolder(val key: String)
