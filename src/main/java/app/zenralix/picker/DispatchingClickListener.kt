package app.zenralix.picker

import android.view.View
import app.landing.CategoryItem
import app.landing.CategoryItemListener
import app.landing.CategoryType
import ui.landing.shelf.Shelf

/**
 * kind picks how target and holder are cast: 0 expects an MvpdSelectionListener and an
 * MvpdViewHolder, any other value a Shelf.ShelfViewHolder and a Shelf.ShelfModel. A mismatched pairing
 * throws ClassCastException on click.
 */
internal class DispatchingClickListener(
    val kind: Int,
    val target: Any,
    val holder: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val listener = target as MvpdSelectionListener
                val holderView = holder as MvpdViewHolder
                listener.onMvpdSelected(holderView.mvpd, holderView.provider)
            }
            else -> {
                val item = target as Shelf.ShelfViewHolder
                val shelfModel = holder as Shelf.ShelfModel
                // Opens a custom category titled after the shelf, with an empty final argument.
                item.listener.onTeamClick(
                    CategoryItem(shelfModel.title, CategoryType.Custom, CategoryItemListener(), "")
                )
            }
        }
    }
}
