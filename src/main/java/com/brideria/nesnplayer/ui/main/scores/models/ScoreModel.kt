/*
 * A Gson-mapped pair of a view type and a game, where equality compares both fields.
 */
package com.brideria.nesnplayer.ui.main.scores.models

import com.google.gson.annotations.SerializedName

data class ScoreModel(
    @SerializedName("viewType") val viewType:Int,
    @SerializedName("game") val game: TeamScores.Game
) {
    /**
     * The result matches the generated data-class equality, so it stays consistent with the
     * generated hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScoreModel) return false

        if (viewType != other.viewType) return false
        if (game != other.game) return false

        return true
    }
}
