/*
 * Builds the pages of a tabbed team view. Position 0 is a scores page for the selected team and
 * league, position 1 is a standings page for that league, and any higher position is a stats page.
 * The tabs list supplies the page count and titles, so it decides how many of these pages exist.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores.TeamScoreFragment
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.TeamStandingsFragment
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.stats.TeamStatsFragment

class ScoreTeamPagerAdapter(fm: FragmentManager,
                            behavior: Int,
                            private val tabs: List<String>,
                            val selectedTeam: TeamScores.Team?,
                            val selectedLeague: String?): FragmentPagerAdapter(fm, behavior) {
    override fun getItem(position: Int): Fragment {
        return when(position) {
            // Both selectedTeam and selectedLeague must be set before this page is created,
            // because the !! operator throws on null.
            0 -> TeamScoreFragment.newInstance(selectedTeam!!, selectedLeague!!)
            1 -> TeamStandingsFragment.newInstance(selectedLeague!!)
            else -> TeamStatsFragment()
        }
    }

    override fun getCount() = tabs.size
    override fun getPageTitle(position: Int) = tabs[position]
}
