/*
 * Builds one standings page per title, pairing each position with the tab at the same index in
 * teamStandings. That list must therefore hold at least as many tabs as there are titles.
 */
package app.standings

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.l0_2
import app.scores.standings.StandingsLeagueFragment
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.models.TeamStandings

class StandingsPagerAdapter(
    fragmentManager: FragmentManager,
    val pageTitles: List<String>,
    val teamStandings: TeamStandings
) : l0_2(fragmentManager) {
    override fun c(): Int = pageTitles.size

    override fun d(position: Int): CharSequence {
        return pageTitles[position]
    }

    override fun k(position: Int): Fragment {
        // With several titles the index passed on starts at 1, so position 0 gives 1; with a
        // single title it stays 0.
        val tabIndex = if (pageTitles.size > 1) position+1 else position

        val tab = teamStandings.tabs[position]

        return StandingsLeagueFragment.forStandings(tabIndex, tab)
    }
}
