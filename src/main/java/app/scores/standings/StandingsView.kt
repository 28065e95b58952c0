/*
 * View contract for standings screens: loading state plus display of loaded team standings.
 */
package app.scores.standings

import app.ui.LoadingView
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.models.TeamStandings

interface StandingsView: LoadingView {
    fun showStandings(teamStandings: TeamStandings)
}
