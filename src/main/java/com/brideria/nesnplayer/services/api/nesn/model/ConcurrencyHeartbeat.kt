/*
 * Holds the single boolean parsed by Gson from the JSON key reachedConcurrentLimit, read through
 * isReachedConcurrentLimit.
 */
package com.brideria.nesnplayer.services.api.nesn.model

import com.google.gson.annotations.SerializedName

data class ConcurrencyHeartbeat(
    @SerializedName("reachedConcurrentLimit")
    private val reachedConcurrentLimit: Boolean,
) {
    fun isReachedConcurrentLimit() = reachedConcurrentLimit
}
