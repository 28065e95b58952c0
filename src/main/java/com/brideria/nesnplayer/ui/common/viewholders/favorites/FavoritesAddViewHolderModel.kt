/*
 * Carries no data: the empty Data class only fills the type parameter, so the model supplies just
 * its view type.
 */
package com.brideria.nesnplayer.ui.common.viewholders.favorites

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolderModel

class FavoritesAddViewHolderModel : BaseViewHolderModel<FavoritesAddViewHolderModel.Data>() {
    override val viewType: Int
        get() = R.id.adapter_view_favorites_add

    class Data
}
