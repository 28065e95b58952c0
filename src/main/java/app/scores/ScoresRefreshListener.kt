/*
 * Reloads scores for the fragment's current date and league on pull-to-refresh, and does nothing
 * while no league is selected.
 */
package app.scores

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ScoresRefreshListener(private val fragment: ScoresFragment) :
    SwipeRefreshLayout.OnRefreshListener {

  override fun onRefresh() {
    if (fragment.league == null) return

    fragment.presenter?.reloadScores(fragment.date, fragment.league!!)
  }
}
