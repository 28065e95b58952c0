/*
 * Renders the favorites list's add entry as a single button. Clicks on the button are forwarded to
 * the AddListener passed in at construction.
 */
package app.favorites2

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.R
import adapter.BaseViewHolder
import adapter.ItemWrapper

class FavoritesAddViewHolder(view: RecyclerView, private val addListener: AddListener) : BaseViewHolder(view, R.layout.favorites_add) {

    val addButton: Button? = itemView.findViewById(R.id.favorites_add_btn)


    override fun bind(item: ItemWrapper<*>) {
        val itemWrapper: FavoritesAddItem = item as FavoritesAddItem

        // The click listener is set again on every bind. Because addButton is nullable, a layout
        // without that button leaves clicks unhandled.
        addButton?.setOnClickListener { addListener.onAddClick() }
    }

    interface AddListener {
        fun onAddClick()
    }
}
