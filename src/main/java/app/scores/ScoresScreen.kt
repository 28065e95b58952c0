/*
 * Declares the view operations a scores presenter drives on ScoresFragment: loading, empty and
 * error states, league lists, game rows and refresh control.
 */
package app.scores

import androidx.fragment.app.FragmentManager
import app.ui.LoadingView
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.League
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores

interface ScoresScreen : LoadingView {

  fun showScoreDetail(game: TeamScores.Game)

  fun getChildFragmentManager(): FragmentManager

  fun showLoading()

  fun setEmptyState(isEmpty: Boolean)

  fun showGameDetail(game: TeamScores.Game)

  fun hideRefresh()

  fun showLeagues(leagues: List<League>)
}
