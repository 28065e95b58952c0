/*
 * Model for the score ad row that holds an optional Data with one game. viewType always returns
 * the adapter id for this row kind, and Data.setGame returns the same Data so setters chain.
 */
package com.brideria.nesnplayer.ui.common.viewholders.score

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolderModel
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores

class ScoreAdViewHolderModel(data : Data?) : BaseViewHolderModel<ScoreAdViewHolderModel.Data>() {

  init {
    this.data = data
  }

  override val viewType: Int get() {
    return R.id.adapter_view_type_score_ad
  }

  class Data {

    var game: TeamScores.Game? = null
      private set

    fun setGame(game: TeamScores.Game?) : Data {
      this.game = game

      return this
    }
  }
}
