/*
 * Shows the text of a FavoritesHeadingItem in the title view of the heading layout.
 */
package app.favorites2

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.R
import adapter.BaseViewHolder
import adapter.ItemWrapper

class FavoritesHeadingViewHolder(view: RecyclerView) : BaseViewHolder(view, R.layout.favorites_heading) {

    private val headingText: TextView = itemView.findViewById(R.id.favorites_heading_title)

    override fun bind(item: ItemWrapper<*>) {
        val headingItem: FavoritesHeadingItem = item as FavoritesHeadingItem

        // Data is assumed to be non-null because the FavoritesHeadingItem constructor sets it. A
        // null text just leaves the title empty.
        headingText.text = headingItem.data!!.text
    }
}
