/*
 * Declares data operations for scores: fetching a league's scores and a single game's detail as
 * RxJava Singles, building score items, listing leagues, and resolving leagues, sports and teams
 * by slug.
 */
package app.scores

import app.ui.Refreshable
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.League
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.models.GameDetail
import io.reactivex.Single

interface ScoresView : Refreshable {
  fun getSportSlug(slug: String): String

  fun fetchGameDetail(sportSlug: String, gameId: String): Single<GameDetail>

  fun resolveLeague(league: League): League?

  fun findTeam(sportSlug: String, teamSlug: String): TeamScores.Team?

  fun createScoreItem(scores: TeamScores, league: League): Single<TeamScores>

  fun getLeagues(): ArrayList<League>

  fun fetchScores(sportSlug: String, league: League): Single<TeamScores>
}
