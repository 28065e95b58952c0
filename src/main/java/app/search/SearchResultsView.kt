package app.search

import app.landing.CategoryItem
import app.ui.LoadingView
import ui.landing.shelf.Shelf.ShelfModel

/**
 * Screen that shows search results and category shelves.
 */
interface SearchResultsView : LoadingView {

    fun showLoading()
    fun showResults(shelfModels: ArrayList<ShelfModel>)
    fun showCategories(categories: ArrayList<CategoryItem>)
}
