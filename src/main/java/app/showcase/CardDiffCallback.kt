/*
 * DiffUtil callback over two ItemWrapper lists that takes the new list before the old one; only
 * ShowItem entries can ever match.
 */
package app.showcase

import androidx.recyclerview.widget.DiffUtil
import app.adapter.ItemWrapper
import rq.t_2
import ui.schedule.ShowItem

class CardDiffCallback(
    newItems: ArrayList<out ItemWrapper<*>>,
    oldItems: ArrayList<out ItemWrapper<*>>
) : DiffUtil.Callback() {
    val newItems: List<ItemWrapper<*>> = newItems
    val oldItems: List<ItemWrapper<*>> = oldItems

    override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return false
    }

    override fun b(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItem = t_2.T(newItemPosition, newItems) as? ShowItem
        val oldItem = t_2.T(oldItemPosition, oldItems) as? ShowItem
        // Two ShowItems whose titles are both null also count as equal.
        return newItem != null && oldItem != null && newItem.data?.title == oldItem.data?.title
    }

    override fun c() = newItems.size

    override fun d() = oldItems.size
}
