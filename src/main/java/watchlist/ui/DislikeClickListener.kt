/*
 * Toggles the dislike state on the owning watch list sheet and reports it to the landing sheet
 * listener, with the sheet's arguments bundle deciding which callbacks fire. Like and dislike are
 * kept mutually exclusive: selecting dislike while like is selected clears like and reports that
 * as well. Each click ends by passing a confirmation string resource to onActionCompleted.
 */
package watchlist.ui

import android.content.Context
import android.view.View
import app.landing2.LandingSheetListener
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo

/**
 * A click listener for dislike icon.
 *
 * @param owner The calling sheet.
 * @param listener A landing sheet listener.
 */
class DislikeClickListener(
    private val owner: WatchListSheet<*>,
    private val context: Context?,
    private val listener: LandingSheetListener?
) : View.OnClickListener {

    override fun onClick(view: View) {
        with(owner) {
            dislikeIcon.isSelected = !dislikeIcon.isSelected
            // Requires a non-null context; a null one throws here before any listener is called.
            textBinder.clearText(dislikeTextView, context!!)
            // A video item and an id string may each be present, and each one that is present gets
            // its own report.
            val vodNext = arguments.getParcelable<BrightcoveVideoInfo>("vodNext")
            if (vodNext != null) {
                listener?.onVideoSelected(dislikeIcon.isSelected, vodNext, arguments.getString("experienceId"))
            }
            val vodIDs = arguments.getString("vodIds")
            vodIDs?.also { ids ->
                listener?.onShareClick(ids, arguments.getString("experienceId"), dislikeIcon.isSelected)
            }
            val text = if (dislikeIcon.isSelected) {
                R.string.hide_dislike
            } else {
                R.string.deselected_dislike
            }
            // Reports like as deselected through the same calls that LikeClickListener uses for
            // like.
            if (dislikeIcon.isSelected && likeIcon.isSelected) {
                likeIcon.isSelected = false
                arguments.getParcelable<BrightcoveVideoInfo>("vodNext")?.also {
                    listener?.onPlayClick(likeIcon.isSelected, it, arguments.getString("experienceId"))
                }
                arguments.getString("vodIds")?.also { ids ->
                    listener?.onFeedbackClick(ids, arguments.getString("experienceId"), likeIcon.isSelected)
                }
            }
            listener?.onActionCompleted(text)
        }
    }
}
