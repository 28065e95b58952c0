/*
 * Wraps one Team in a Data object and exposes it under the favorites item view type.
 */
package com.brideria.nesnplayer.ui.common.viewholders.favorites

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolderModel
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.Team

class FavoritesViewHolderModel(data: Data?) : BaseViewHolderModel<FavoritesViewHolderModel.Data>() {
    override val viewType: Int
        get() = R.id.adapter_view_favorites

    init {
        this.data = data
    }

    class Data {
        var team: Team? = null
            private set

        /**
         * Returns this for chaining. The same Team object is kept, so a view holder that flips its
         * selected flag changes this instance.
         */
        fun setTeam(team: Team): Data {
            this.team = team
            return this
        }
    }


}
