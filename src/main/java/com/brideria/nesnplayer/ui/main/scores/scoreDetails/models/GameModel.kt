/*
 * Pairs an integer view type with an untyped game detail payload for Gson.
 */
package com.brideria.nesnplayer.ui.main.scores.scoreDetails.models

import com.google.gson.annotations.SerializedName

data class GameModel(
  @SerializedName("viewType") val viewType: Int,
  @SerializedName("gameDetail") val gameDetail: Any
)
