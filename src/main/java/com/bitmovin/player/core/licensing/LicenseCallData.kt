package com.bitmovin.player.core.licensing

import kotlinx.serialization.Serializable

/**
 * The body of a license check: the app's package as the domain, the license key and the SDK
 * version.
 */
@Serializable
internal data class LicenseCallData(
    val domain: String,
    val key: String,
    val version: String,
)

/**
 * The licensing server's answer. A refused key comes with [isValid] false and the reason in
 * [message]; [analytics] is the analytics key granted with a valid one.
 */
@Serializable
internal data class LicenseValidation(
    val isValid: Boolean = false,
    val message: String = "",
    val analytics: String? = null,
)
