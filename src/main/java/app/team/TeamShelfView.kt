/*
 * Provider selection view that also shows a title, selects shelves and refreshes.
 */
package app.team

import app.landing2.ProviderSelectionView
import ui.landing.shelf.Shelf

interface TeamShelfView : ProviderSelectionView {

    fun showTitle(title: String?)

    fun selectShelf(shelf: Shelf.ShelfItem)

    fun refresh()

}
