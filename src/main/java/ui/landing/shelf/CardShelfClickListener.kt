/*
 * Reports a card click and then the card's selection.
 */
package ui.landing.shelf

import android.view.View
import app.playback.NamedItem

/**
 * Reports the card action first, then the selection with the position captured at bind time.
 */
class CardShelfClickListener(val listener: BaseShelfAdapter.ItemActionListener, val card: NamedItem, val holder: CardShelfAdapter.CardViewHolder, val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        listener.onCardClick(card)
        // The shelf's adapter position is read at click time, while the card's position is the one
        // given at bind time.
        listener.onItemSelected(holder.shelfParent.adapterPosition,position)
    }
}
