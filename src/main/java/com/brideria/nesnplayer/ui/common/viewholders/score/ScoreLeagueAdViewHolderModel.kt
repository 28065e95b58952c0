/*
 * Model for the league ad row that holds an optional Data with one game. viewType always returns
 * the league-ad adapter id, and Data.setGame returns the same Data so setters chain.
 */
package com.brideria.nesnplayer.ui.common.viewholders.score

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolderModel
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores

class ScoreLeagueAdViewHolderModel(data : Data?) : BaseViewHolderModel<ScoreLeagueAdViewHolderModel.Data>() {

  init {
    this.data = data
  }

  override val viewType: Int get() {
    return R.id.adapter_view_type_score_league_ad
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
