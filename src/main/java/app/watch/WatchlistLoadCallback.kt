/*
 * Passes each loaded list to presenter.setShelfItems, together with the view and its pageSize.
 */
package app.watch

import app.landing2.PagedItems

class WatchlistLoadCallback(
        private val presenter: WatchPresenter,
        private val view: PagedItems
) : Function1<List<Any>, Unit> {
    override fun invoke(it: List<Any>) {
        presenter.setShelfItems(it, view.pageSize, view)
    }
}
