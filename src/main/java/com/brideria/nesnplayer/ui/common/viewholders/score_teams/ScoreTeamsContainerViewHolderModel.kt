/*
 * Holds the list of leagues and a selected position for a container row, wrapped in a model whose
 * view type is the container-teams id.
 */
package com.brideria.nesnplayer.ui.common.viewholders.score_teams

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolderModel
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.League

class ScoreTeamsContainerViewHolderModel(data: Data) : BaseViewHolderModel<ScoreTeamsContainerViewHolderModel.Data>() {
    init {
        this.data = data
    }

    override val viewType: Int get() {
        return R.id.adapter_view_container_teams
    }

    class Data {
        /**
         * Starts as an empty list, so getLeagues never returns null; setLeagues keeps a reference
         * to the caller's list, so later changes the caller makes through a mutable reference show
         * up here.
         */
        private var leagues: List<League> = ArrayList()
        private var selectedPosition: Int = 0

        fun getLeagues(): List<League> {
            return leagues
        }

        fun setLeagues(leagues: List<League>): Data {
            this.leagues = leagues
            return this
        }

        fun setSelectedPosition(channelSelectedPos: Int): Data {
            selectedPosition = channelSelectedPos
            return this
        }

        fun getSelectedPosition(): Int {
            return selectedPosition
        }

    }
}
