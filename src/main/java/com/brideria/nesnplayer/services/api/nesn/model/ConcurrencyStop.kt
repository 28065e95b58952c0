/*
 * Holds the message string parsed by Gson from a JSON response. Equality and hash code depend only
 * on that message, so two responses with the same text compare equal.
 */
package com.brideria.nesnplayer.services.api.nesn.model

import com.google.gson.annotations.SerializedName

data class ConcurrencyStop(
    @SerializedName("message")
    private val message: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConcurrencyStop) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }
}
