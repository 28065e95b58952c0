/*
 * Gives CardFactory a CardDiffCallback, passing the new list first, as that constructor expects.
 */
package app.showcase

import androidx.recyclerview.widget.DiffUtil
import app.adapter.ItemWrapper
import app.cards.CardFactory

class CardDiffCallbackFactory : CardFactory() {
    override fun createDiffCallback(
        oldList: ArrayList<ItemWrapper<*>>,
        newList: ArrayList<ItemWrapper<*>>
    ): DiffUtil.Callback {
        return CardDiffCallback(newList, oldList)
    }
}
