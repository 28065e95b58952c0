/*
 * Pairs a view type and section name with an untyped player payload, mapped from JSON keys by
 * Gson.
 */
package com.brideria.nesnplayer.ui.main.scores.scoreDetails.models

import com.google.gson.annotations.SerializedName

data class SectionModel(
  @SerializedName("viewType") val viewType: Int,
  @SerializedName("name") val name: String,
  @SerializedName("player") val player: Any
)
