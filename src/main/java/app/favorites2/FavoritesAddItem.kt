/*
 * Marks where the add entry sits in the favorites list adapter. This item carries no data.
 */
package app.favorites2

import com.brideria.nesnplayer.R
import adapter.ItemWrapper

class FavoritesAddItem : ItemWrapper<Any>() {

    override fun viewType(): Int {
        return R.id.adapter_view_favorites_add
    }
}
