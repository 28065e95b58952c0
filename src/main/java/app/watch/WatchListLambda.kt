/*
 * Forwards a received list to setShelfItems, together with the page's number and the page itself.
 */
package app.watch

import app.landing2.PagedItems

class WatchListLambda(
    val presenter: WatchPresenter,
    val page: PagedItems
) : Function1<MutableList<Any>, Unit> {

    override fun invoke(p1: MutableList<Any>) {
        presenter.setShelfItems(p1, page.page, page)
    }
}
