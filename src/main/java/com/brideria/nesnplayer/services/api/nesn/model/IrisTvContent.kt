/*
 * Gson model of a response holding experience and name strings, success and sc flags, and a list
 * of Next entries.
 */
package com.brideria.nesnplayer.services.api.nesn.model

import com.google.gson.annotations.SerializedName

data class IrisTvContent (
    @SerializedName("experience") val experience: String,
    @SerializedName("next") val next: List<Next>,
    @SerializedName("sc") val sc: Boolean,
    @SerializedName("success") val success: Boolean,
    @SerializedName("name")val name: String
)
