/*
 * The fragment calls loadDetails from onViewCreated, then startLoading and resumeUpdates on every
 * resume.
 */
package scoredetails

import app.ui.PlaybackListener

interface ScoreDetailsPresenter : PlaybackListener {
    fun startLoading()

    fun loadDetails(league: String, gameId: String)

    fun resumeUpdates()
}
