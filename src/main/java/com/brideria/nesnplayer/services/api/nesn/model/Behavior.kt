/*
 * Maps the integer value of a JSON object's "play" key to one property, read by Gson.
 */
package com.brideria.nesnplayer.services.api.nesn.model

import com.google.gson.annotations.SerializedName

data class Behavior(
    @SerializedName("play") val play: Int
)
