/*
 * Declares the presenter operations that ScoresFragment calls: sport and team lookups for deep
 * links, score reloads by date and league, league resolution for favorites, selection handling,
 * and playback start and stop inherited from PlaybackListener.
 */
package app.scores

import app.ui.PlaybackListener
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.League
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores

interface ScoresPresenter : PlaybackListener {
  fun getTeamSlug(slug: String): String

  fun reloadScores(date: String, league: League)

  fun onViewAttached()

  fun onScoreSelected(game: TeamScores.Game, teamSlug: String)


  fun resolveLeague(league: League): League?

  fun findTeam(sportSlug: String, teamSlug: String): TeamScores.Team?

  fun selectTeam(team: TeamScores.Team, sportSlug: String, fromDeepLink: Boolean)

  fun reloadFavorites()
}
