/*
 * View contract for showing a video list, an empty state, concurrency errors and lock-icon
 * refreshes.
 */
package app.category

import events.ConcurrencyEvent
import app.ui.LoadingView
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo

interface VideoListView : LoadingView {
    fun showList(videos: ArrayList<BrightcoveVideoInfo>)
    fun handleError(event: ConcurrencyEvent)
    fun showEmpty()
    fun onUpdateLockIcon()
}
