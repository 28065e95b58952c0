/*
 * Reports a tap on a video card's description to the holder's listener: first onItemSelected with
 * the shelf's adapter position and card position, then onCardClick with the item.
 */
package ui.landing.shelf

import android.view.View
import app.playback.NamedItem

class CardClickListener(
    private val holder: LandingShelfAdapter.VideoCardHolder,
    private val position: Int,
    private val content: NamedItem
) : View.OnClickListener {

    override fun onClick(v: View) = holder.run {
        shelf.adapterPosition.let { shelfPosition ->
            listener.onItemSelected(shelfPosition, this@CardClickListener.position).also {
                listener.onCardClick(content)
            }
        }
    }
}
