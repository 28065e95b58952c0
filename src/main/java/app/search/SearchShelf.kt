/*
 * A Shelf that shows search shelf models using the search shelf item layout.
 */
package app.search

import com.brideria.nesnplayer.R
import ui.landing.shelf.Shelf
import ui.landing.shelf.Shelf.ShelfModel

class SearchShelf(list: ArrayList<ShelfModel>, presenter: SearchPresenterContract) : Shelf(list, presenter) {

    override fun getItemLayoutRes() = R.layout.layout_search_shelf
}
