/*
 * Pairs an integer view type with an untyped player payload, plus a settable label.
 */
package com.brideria.nesnplayer.ui.main.scores.scoreDetails.models

import com.google.gson.annotations.SerializedName

data class PlayerModel(
  @SerializedName("viewType") val viewType: Int,
  @SerializedName("player") val player: Any
) {
  /**
   * Declared outside the constructor, so equals, hashCode and copy ignore it; null until assigned.
   */
  var label: String? = null
}
