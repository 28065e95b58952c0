/*
 * Declares the four roles of the team-scores screen. The view shows a TeamScores result, and the
 * presenter takes month requests and game taps. The interactor fetches scores and then fills in
 * team data, and the router opens a game's details.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores

import com.brideria.nesnplayer.ui.common.BaseContract
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores

import io.reactivex.Single

interface TeamScoreContract {

    interface View : BaseContract.View {

        fun showTeamScores(teamScores: TeamScores)

    }

    interface Presenter : BaseContract.Presenter {

        fun onTeamScoreRequested(league: String, teamId: String, month: Int, year: Int)

        fun onScoreGameDetailsRequested(game: TeamScores.Game?, team: TeamScores.Team?, league: String)

    }

    interface Interactor : BaseContract.Interactor {

        fun getTeamScores(league: String, teamId: String, month: Int, year: Int): Single<TeamScores>

        /**
         * Called on an already fetched result, together with the league key used for team lookups.
         */
        fun getUpdatedTeamScores(teamScores: TeamScores, leagueKey: String): TeamScores

    }

    interface Router : BaseContract.Router {

        fun goToScoreGameDetails(game: TeamScores.Game?, team: TeamScores.Team?, league: String)

    }

}
