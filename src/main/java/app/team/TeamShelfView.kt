package app.team

import app.landing2.ProviderSelectionView
import shelf.ShelfAdapter

/**
 * View contract driven by the team presenter.
 */
interface TeamShelfView : ProviderSelectionView {

    fun showTitle(title: String)

    fun selectShelf(shelf: ShelfAdapter.Shelf)

    fun refresh()

}
