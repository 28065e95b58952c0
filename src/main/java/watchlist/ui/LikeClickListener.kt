/*
 * Mirrors the dislike listener: toggles the like state on the owning sheet, reports it for the
 * bundled video item and id string, and passes a confirmation string resource to
 * onActionCompleted. Selecting like while dislike is selected clears dislike and reports it
 * through the dislike listener's calls, so after any click at most one of the two stays selected.
 */
package watchlist.ui

import android.content.Context
import android.view.View
import app.landing2.LandingSheetListener
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo

/**
 * A click listener for like icon.
 *
 * @param owner The calling sheet.
 * @param listener A landing sheet listener.
 */
class LikeClickListener(
    private val owner: WatchListSheet<*>,
    private val context: Context?,
    private val listener: LandingSheetListener?
) : View.OnClickListener {

    override fun onClick(view: View) {
        with(owner) {
            likeIcon.isSelected = !likeIcon.isSelected
            // Throws if this listener was built with a null context, before any listener call.
            textBinder.resetText(likeTextView, context!!)
            val vodNext = arguments.getParcelable<BrightcoveVideoInfo>("vodNext")
            if (vodNext != null) {
                listener?.onPlayClick(likeIcon.isSelected, vodNext, arguments.getString("experienceId"))
            }
            val vodIDs = arguments.getString("vodIds")
            vodIDs?.also { ids ->
                listener?.onFeedbackClick(ids, arguments.getString("experienceId"), likeIcon.isSelected)
            }
            val text = if (likeIcon.isSelected) {
                R.string.see_more_like
            } else {
                R.string.deselected_like
            }
            // Example: dislike is selected and like is tapped; like becomes true, so dislike is
            // set to false and reported as false.
            if (likeIcon.isSelected && dislikeIcon.isSelected) {
                dislikeIcon.isSelected = false
                arguments.getParcelable<BrightcoveVideoInfo>("vodNext")?.also {
                    listener?.onVideoSelected(dislikeIcon.isSelected, it, arguments.getString("experienceId"))
                }
                arguments.getString("vodIds")?.also { ids ->
                    listener?.onShareClick(ids, arguments.getString("experienceId"), dislikeIcon.isSelected)
                }
            }
            listener?.onActionCompleted(text)
        }
    }
}
