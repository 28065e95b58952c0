/*
 * Holds the request body for an impression call, encoded with kotlinx.serialization; utcTimestamp
 * is written under the name timestamp, and isStoredImpression is never serialized.
 */
package com.bitmovin.player.core.impression

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class ImpressionCallData(
    val version: String = "3.75.1",
    val domain: String,
    val key: String,
    @SerialName("timestamp")
    val utcTimestamp: Long? = null,
    val platform: String,
    private val type: String,
    @Transient
    val isStoredImpression: Boolean = false,
)
