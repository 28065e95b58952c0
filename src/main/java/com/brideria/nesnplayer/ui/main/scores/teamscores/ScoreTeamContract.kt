/*
 * Declares the router, interactor, view and presenter roles for the team scores screen, adding one
 * presenter call to the base contract.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores

import com.brideria.nesnplayer.ui.common.BaseContract
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores

interface ScoreTeamContract : BaseContract {
    interface Router : BaseContract.Router

    interface Interactor : BaseContract.Interactor

    interface View : BaseContract.View

    interface Presenter : BaseContract.Presenter {
        /**
         * Takes a nullable team so callers can pass arguments unchecked.
         */
        fun onShowTeamTitleAndIcon(team: TeamScores.Team?)
    }
}
