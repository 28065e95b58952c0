/*
 * Wraps a HeadingData in an ItemWrapper whose view type is the heading id.
 */
package app.adapter

import com.brideria.nesnplayer.R

class HeadingItem(data: HeadingData): ItemWrapper<HeadingItem.HeadingData>() {

    override val viewType: Int
        get() = R.id.adapter_view_heading

    init {
        this.data = data
    }

    class HeadingData {
        var title: CharSequence? = null
        var subtitle: CharSequence? = null
        /**
         * Defaults to "home", which HeadingViewHolder treats as neither watch nor news, giving
         * padding and side margins.
         */
        var category: String = "home"
    }
}
