/*
 * Holds a league and a selected position for one team-select row, wrapped in a model whose view
 * type is the teams id, so an adapter can pick the matching view holder.
 */
package com.brideria.nesnplayer.ui.common.viewholders.score_teams

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolderModel
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.League

class ScoreTeamSelectViewHolderModel(data: Data) : BaseViewHolderModel<ScoreTeamSelectViewHolderModel.Data>() {

    init {
        this.data = data
    }

    override val viewType: Int get() {
        return R.id.adapter_view_type_teams
    }

    /**
     * Both setters return this same Data, so calls chain, e.g.
     * Data().setLeague(league).setSelectedPosition(2); until set, league is null and the position
     * is 0.
     */
    class Data {
        private var league: League? = null
        private var selectedPosition: Int = 0

        fun getLeague(): League? {
            return league
        }

        fun getSelectedPosition() : Int {
            return selectedPosition
        }

        fun setLeague(league: League?): Data {
            this.league = league
            return this
        }

        fun setSelectedPosition(position: Int) : Data {
            this.selectedPosition = position
            return this
        }
    }
}
