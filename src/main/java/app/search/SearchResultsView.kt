/*
 * Defines how the search screen shows loading, shelf results and a list of videos.
 */
package app.search

import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import app.ui.LoadingView
import ui.landing.shelf.Shelf.ShelfModel

interface SearchResultsView : LoadingView {

    fun showLoading()
    /**
     * This receives the shelf list, with the tag shelf first when categories exist.
     */
    fun showResults(shelfModels: ArrayList<ShelfModel>)
    fun showCategories(categories: ArrayList<BrightcoveVideoInfo>)
}
