/*
 * A callback interface with one query and two tap handlers, all keyed by BrightcoveVideoInfo.
 */
package app.category

import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo

/**
 * What HighlightsAdapter's video cards ask of the screen that lists them (the category page's
 * presenter, the search presenter): whether the user may watch locked videos, the tap on a card
 * (it plays from that card to the end of the list) and the tap on its more-actions button.
 */
interface VideoCardListener {
    fun hasAccess(): Boolean
    fun onVideoSelected(videoInfo: BrightcoveVideoInfo, playlist: List<BrightcoveVideoInfo>)
    /**
     * experienceId is nullable, so implementations must handle a call without one.
     */
    fun showMoreActions(info: BrightcoveVideoInfo, experienceId: String?)
}
