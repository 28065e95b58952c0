/*
 * Declares the team standings contract. The presenter takes a league request, and the interactor
 * fetches the raw standings as untyped Gson maps. Those maps are then turned into TeamStandings
 * using the league and its name, and the view shows the result.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings

import com.google.gson.internal.LinkedTreeMap
import com.brideria.nesnplayer.ui.common.BaseContract
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.models.TeamStandings

import io.reactivex.Single

import java.io.IOException

interface TeamStandingsContract : BaseContract {
    interface View : BaseContract.View {
        fun showStandingsScores(teamStandings: TeamStandings)
    }

    interface Presenter : BaseContract.Presenter {
        fun onTeamStandingsRequested(league: String, leagueName: String)
    }

    interface Interactor : BaseContract.Interactor {
        fun getTeamStandings(league: String): Single<List<LinkedTreeMap<String, Any>>>
        /**
         * The IOException declaration lets Java callers see that conversion may throw while
         * building the Single.
         */
        @Throws(IOException::class)
        fun getFilterTeamStandings(standings: List<LinkedTreeMap<String, Any>>, league: String, leagueName: String): Single<TeamStandings>
    }

    interface Router : BaseContract.Router
}
