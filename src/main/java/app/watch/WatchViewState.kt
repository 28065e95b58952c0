/*
 * View contract extending ProviderSelectionView: progress toggles, refresh, and display of video
 * info, program lists and a schedule shelf.
 */
package app.watch

import app.landing2.ProviderSelectionView
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo

interface WatchViewState : ProviderSelectionView {
    fun hideProgress2()
    fun refresh()
    fun showVideoInfo(it: BrightcoveVideoInfo)
    fun showProgramList(groupStations: ArrayList<DirectSchedule>)
    fun showProgress2()
    fun showSchedule(shelf: ShelfModel)
}
