/*
 * Presenter contract for standings: the playback callbacks plus notice that a league was loaded.
 */
package app.scores.standings

import app.ui.PlaybackListener

interface StandingsPresenter: PlaybackListener {
    fun onLeagueLoaded(league: String, title: String)
}
