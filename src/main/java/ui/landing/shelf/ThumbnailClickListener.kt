/*
 * Reports a tap on a video card's thumbnail like the description handler: onItemSelected with the
 * shelf and card positions, then onCardClick with the item; a null view is accepted.
 */
package ui.landing.shelf

import android.view.View
import app.playback.NamedItem

class ThumbnailClickListener(
    private val holder: LandingShelfAdapter.VideoCardHolder,
    private val position: Int,
    private val content: NamedItem
) : View.OnClickListener {

    override fun onClick(v: View?) = holder.run {
        shelf.adapterPosition.let { shelfPosition ->
            listener.onItemSelected(shelfPosition, this@ThumbnailClickListener.position).also {
                listener.onCardClick(content)
            }
        }
    }
}
