package app.scores.standings

import app.ui.Refreshable
import com.google.gson.internal.LinkedTreeMap
import cp.r_2
import op.e_2

interface StandingsInteractor: Refreshable {
    fun observeStandingsTabs(league: String): r_2<List<LinkedTreeMap<String, Any>>>
    fun requestStandings(league: String, type: String, teams: List<*>): e_2
}
