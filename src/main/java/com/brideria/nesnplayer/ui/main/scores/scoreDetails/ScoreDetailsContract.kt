/*
 * Declares the roles for one game's detail screen on top of the shared base contract. The view
 * displays a loaded GameDetail, the presenter handles title and detail requests, and the
 * interactor supplies the detail as a Single.
 */
package com.brideria.nesnplayer.ui.main.scores.scoreDetails

import com.brideria.nesnplayer.ui.common.BaseContract
import com.brideria.nesnplayer.ui.main.scores.models.GameDetail
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import io.reactivex.Single
import java.io.IOException

interface ScoreDetailsContract : BaseContract {

    interface View : BaseContract.View {

        fun showGameDetail(gameDetail: GameDetail)

    }

    interface Presenter : BaseContract.Presenter {

        fun onShowGameTitle(game: TeamScores.Game?)

        fun onGameDetailRequested(league: String, gameId: String)

    }

    interface Interactor : BaseContract.Interactor {

        fun getGameDetail(league: String, gameId: String): Single<GameDetail>

        /**
         * A blocking refresh of an existing detail, so callers must catch the declared
         * IOException.
         */
        @Throws(IOException::class)
        fun getUpdatedGameDetail(gameDetail: GameDetail, league: String): GameDetail

    }

    interface Router : BaseContract.Router

}
