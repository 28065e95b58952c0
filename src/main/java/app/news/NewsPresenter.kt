/*
 * Presenter contract for news: paged loading, opening links and playback start and stop.
 */
package app.news

import app.ui.PlaybackListener

interface NewsPresenter : PlaybackListener {
    fun refresh(isRefresh: Boolean)
    fun openUrl(url: String?)
}
