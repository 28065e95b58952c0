/*
 * Builds rows from loaded watch content with shelfCallbacks.buildRows and the presenter's
 * disposables, and stores them as currentRowList. It asks the view to refresh only when
 * hasSchedules is true.
 */
package app.watch

import app.landing.WatchContent

class HandleWatchContentReference(val presenter: WatchPresenter) : Function1<WatchContent, Unit> {
    override fun invoke(p1: WatchContent) {
        val shelves = p1.shelves
        val disposables: ep.b_2 = presenter.disposables
        val shelvesWithState = presenter.shelfCallbacks.buildRows(
            shelves,
            disposables
        )
        presenter.currentRowList = shelvesWithState
        if (presenter.hasSchedules) {
            presenter.view?.refresh()
        }
    }
}
