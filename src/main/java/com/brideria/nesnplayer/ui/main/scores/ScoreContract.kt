package com.brideria.nesnplayer.ui.main.scores

import com.brideria.nesnplayer.ui.common.BaseContract
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.League
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import io.reactivex.Single

interface ScoreContract : BaseContract {

    interface View : BaseContract.View {

        fun initBottomViews()

        fun initUpperView()

        fun showLeagues(leagues: List<League>)

        fun showScoreAd(score: TeamScores.Game)

        fun showScore(score: TeamScores.Game)

    }

    interface Router : BaseContract.Router {

        fun exit()

        /**
         * league is passed as a plain string, not a League, so routing needs no league model.
         */
        fun goToScoreGameDetails(game: TeamScores.Game, league: String)

        fun goToScoreTeam(team: TeamScores.Team, league: String)

    }

    interface Interactor : BaseContract.Interactor {

        /**
         * Return the leagues to show.
         */
        fun getLeagues(): List<League>?

        /**
         * Get the scores for a specific league on the given date
         * @param league League to get the scores for
         */
        fun getScores(date: String, league: League): Single<TeamScores>

        /**
         * Get the updated scores for the given team scores
         * @param teamScores Team scores that were retrieved from the getScores method
         * @param league League to get the scores for
         */
        fun getUpdatedScores(teamScores: TeamScores, league: League): Single<TeamScores>
    }

    interface Presenter : BaseContract.Presenter {

        fun onScoreGameDetailsRequested(game: TeamScores.Game, league: String)

        fun onScoreTeamRequested(team: TeamScores.Team, league: String)

        fun onScoreRequested(date: String, league: League)

        fun onLeagueRequested()
    }
}
