/*
 * Toggles the owning sheet's watch list icon, relabels it through the text binder, and reports the
 * new state to the listener for the bundled video item and the id string, whichever are present.
 * It then passes added or removed confirmation text to onActionCompleted.
 */
package watchlist.ui

import android.content.Context
import android.view.View
import app.landing2.LandingSheetListener
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo

/**
 * A click listener for watch list icon.
 *
 * @param owner The calling sheet.
 * @param listener A landing sheet listener.
 */
class WatchListClickListener(
    private val owner: WatchListSheet<*>,
    private val context: Context?,
    private val listener: LandingSheetListener?
) : View.OnClickListener {

    override fun onClick(view: View) {
        with(owner) {
            watchListEditionIcon.isSelected = !watchListEditionIcon.isSelected
            // The label follows the new selection; a null context throws here, before any listener
            // call.
            textBinder.bindText(watchListEditionText, watchListEditionIcon.isSelected, context!!)
            val vodNext = arguments.getParcelable<BrightcoveVideoInfo>("vodNext")
            if (vodNext != null) {
                listener?.onListEditionClick(
                    watchListEditionIcon.isSelected,
                    vodNext
                )
            }
            val vodIDs = arguments.getString("vodIds")
            // Uses the id-string overload of onListEditionClick, so both overloads fire when both
            // arguments exist.
            vodIDs?.also { ids ->
                listener?.onListEditionClick(ids, watchListEditionIcon.isSelected)
            }
            val text = if (watchListEditionIcon.isSelected) {
                R.string.added_to_watch_list
            } else {
                R.string.removed_from_watch_list
            }
            listener?.onActionCompleted(text)
        }
    }
}
