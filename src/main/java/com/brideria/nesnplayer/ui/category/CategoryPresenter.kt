/*
 * Extends VideoCardListener with paging calls for a category page. loadCategoryVideos takes the
 * category key, the page size and number, the order and the kind; hasNextPage and refreshLockState
 * cover paging and card locks, and onDestroy is the page's teardown call.
 */
package com.brideria.nesnplayer.ui.category

import app.category.OrderType
import app.category.VideoCardListener
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo

/**
 * What a category list page asks of its presenter: its pages of videos, the lock state of its
 * cards and the taps on them (HighlightsAdapter's listener).
 */
interface CategoryPresenter : VideoCardListener {
    fun loadCategoryVideos(categoryKey: String, pageSize: Int, pageNumber: Int, orderType: OrderType, type: CategoryViewModel.Type)
    fun hasNextPage(): Boolean
    fun refreshLockState()
    override fun hasAccess(): Boolean
    override fun onVideoSelected(videoInfo: BrightcoveVideoInfo, playlist: List<BrightcoveVideoInfo>)
    override fun showMoreActions(info: BrightcoveVideoInfo, experienceId: String?)
    fun onDestroy()
}
