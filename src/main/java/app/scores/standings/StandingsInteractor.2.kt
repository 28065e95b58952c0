package app.scores.standings

import com.google.gson.internal.LinkedTreeMap
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.models.TeamStandings
import single.RemoteApiSingle

interface StandingsInteractor {

    /**
     * Supplies the raw tab maps for a league, keyed as the feed returns them.
     */
    fun observeStandingsTabs(league: String): RemoteApiSingle<List<LinkedTreeMap<String, Any>>>

    /**
     * Turns the raw tab maps into display tabs, with leagueName used as a section title.
     */
    fun requestStandings(
        league: String,
        leagueName: String,
        standings: List<LinkedTreeMap<String, Any>>
    ): RemoteApiSingle<TeamStandings>
}
