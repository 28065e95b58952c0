/*
 * Wraps one Team as a favorites list entry. That Team's isFavorite flag is the state that the star
 * views read and toggle.
 */
package app.favorites2

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.Team
import adapter.ItemWrapper

class FavoritesItem(item: ItemData) : ItemWrapper<FavoritesItem.ItemData>() {

    init {
        this.data = item
    }

    override fun viewType(): Int {
        return R.id.adapter_view_favorites
    }

    class ItemData {
        var team: Team? = null
    }
}
