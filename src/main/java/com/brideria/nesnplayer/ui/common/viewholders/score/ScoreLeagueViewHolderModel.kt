/*
 * Model for a league score row whose Data carries the game and the selected league name. viewType
 * always returns the league-score adapter id. Both setters return the same Data, so a caller can
 * chain setGame and withSelectedLeague.
 */
package com.brideria.nesnplayer.ui.common.viewholders.score

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolderModel
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores

class ScoreLeagueViewHolderModel(data : Data?) : BaseViewHolderModel<ScoreLeagueViewHolderModel.Data>() {

    init {
      this.data = data
    }

    override val viewType: Int get() {
      return R.id.adapter_view_type_league_score
    }

    class Data {
      var game: TeamScores.Game? = null
        private set
      /**
       * Defaults to empty, and the view holder passes it to ScoreView unchanged.
       */
      var selectedLeague: String = ""
      fun setGame(game: TeamScores.Game?) : Data {
        this.game = game

        return this
      }
      fun withSelectedLeague(selectedLeague : String) : Data {
        this.selectedLeague = selectedLeague

        return this
      }
    }

}
