/*
 * Passes a search response to the presenter's view: a zero count shows the loading state, and a
 * non-empty video list is shown as a fresh ArrayList. A nonzero count with no videos changes
 * nothing on screen.
 */
package app.search

import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideos

internal class SearchResultHandler(private val presenter: SearchablePresenter) : Function1<BrightcoveVideos, Unit> {
    override fun invoke(searchResults: BrightcoveVideos) {
        if (searchResults.getCount() == 0) {
            presenter.view.showLoading()
        } else {
            if (searchResults.getVideos().isNotEmpty())
                presenter.view.showCategories(ArrayList(searchResults.getVideos()))
        }
    }
}
