/*
 * Gson model of a list entry with image, listId, name, source and subname strings.
 */
package com.brideria.nesnplayer.services.api.nesn.model

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("image") val image: String,
    @SerializedName("listId") val listId: String,
    @SerializedName("name") val name: String,
    @SerializedName("source") val source: String,
    @SerializedName("subname") val subname: String
)
