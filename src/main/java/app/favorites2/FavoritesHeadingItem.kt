/*
 * Wraps one piece of heading text as a favorites list item, with a view type that marks it as a
 * heading entry.
 */
package app.favorites2

import com.brideria.nesnplayer.R
import adapter.ItemWrapper

class FavoritesHeadingItem(heading: HeadingData) : ItemWrapper<FavoritesHeadingItem.HeadingData>() {

    init {
        data = heading
    }

    override fun viewType(): Int {
        return R.id.adapter_view_favorites_heading
    }

    class HeadingData {
        var text: CharSequence? = null
    }
}
