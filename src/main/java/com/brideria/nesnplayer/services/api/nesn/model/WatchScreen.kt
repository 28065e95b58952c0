/*
 * Holds watch screen Mobile entries, which Gson fills from the JSON key mobile.
 */
package com.brideria.nesnplayer.services.api.nesn.model

import com.google.gson.annotations.SerializedName

data class WatchScreen(
    @SerializedName("mobile")
    val mobile: List<Mobile>)
