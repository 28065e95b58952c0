package com.bitmovin.player.casting.data.caf

import com.bitmovin.player.core.serializers.CafSourceOptionsSerializer
import kotlinx.serialization.Serializable

/**
 * Credential flags that the receiver applies to segment and manifest requests.
 */
@Serializable(with = CafSourceOptionsSerializer::class)
data class CafSourceOptions(
    val withCredentials: Boolean,
    val manifestWithCredentials: Boolean,
)
