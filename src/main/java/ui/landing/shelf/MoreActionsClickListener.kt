/*
 * Forwards a click to the listener's onVideoPlay with the shelf id, for BrightcoveVideoInfo cards
 * only.
 */
package ui.landing.shelf

import android.view.View
import app.playback.NamedItem
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo

/**
 * The more-actions button of a video card: asks the shelf's listener for the video's actions,
 * naming the shelf it was opened from. Cards that are no video have no actions.
 */
class MoreActionsClickListener(
    private val holder: LandingShelfAdapter.VideoCardHolder,
    private val position: Int,
    private val content: NamedItem,
    private val shelfId: String
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The type check smart-casts content for the call; for any other NamedItem the click does
        // nothing.
        if (content is BrightcoveVideoInfo) {
            holder.listener.onVideoPlay(content, shelfId)
        }
    }
}
