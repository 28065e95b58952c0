/*
 * Lists the calls the search screen makes to its presenter. It adds playback, shelf, landing sheet
 * and video card callbacks to paged search loading.
 */
package app.search

import app.category.VideoCardListener
import app.landing2.LandingSheetListener
import app.ui.PlaybackListener
import ui.landing.shelf.Shelf.ShelfListener

interface SearchPresenterContract : PlaybackListener, ShelfListener, LandingSheetListener, VideoCardListener {

    fun loadSearchResults(offset: Int, limit: Int, term: String)
}
