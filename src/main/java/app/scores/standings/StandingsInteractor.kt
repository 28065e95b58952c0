/*
 * Standings data contract: a league's tab definitions arrive as raw Gson maps, and those maps are
 * passed back in to request the full team standings.
 */
package app.scores.standings

import app.ui.Refreshable
import com.google.gson.internal.LinkedTreeMap
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.models.TeamStandings
import io.reactivex.Single

interface StandingsInteractor: Refreshable {

    fun observeStandingsTabs(league: String): Single<List<LinkedTreeMap<String, Any>>>

    fun requestStandings(
        league: String,
        leagueName: String,
        standings: List<LinkedTreeMap<String, Any>>
    ): Single<TeamStandings>
}
