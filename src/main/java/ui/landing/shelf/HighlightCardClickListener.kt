/*
 * Reports a highlight card's selection and then the card, the reverse of CardShelfClickListener's
 * order.
 */
package ui.landing.shelf

import android.view.View
import app.playback.NamedItem

/**
 * A tap on a highlight card or its thumbnail: reports the shelf's and the card's positions, then
 * the card itself, as the video card's listeners do.
 */
class HighlightCardClickListener(
    private val holder: LandingShelfAdapter.HighlightCardHolder,
    private val position: Int,
    private val content: NamedItem
) : View.OnClickListener {

    override fun onClick(v: View) = holder.run {
        // Inside run the holder is the receiver, so the qualifier picks this listener's bind-time
        // position over any position the holder itself exposes.
        listener.onItemSelected(shelf.adapterPosition, this@HighlightCardClickListener.position)
        listener.onCardClick(content)
    }
}
