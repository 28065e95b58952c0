/*
 * Supplies one LeagueFragment page per tab title, passing each page its entry from
 * teamStandings.tabs and a standings index. The page count comes from tabs, so teamStandings.tabs
 * needs at least that many entries.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.LeagueFragment
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.models.TeamStandings

class TeamStandingsPagerAdapter(
    fm: FragmentManager,
    behavior: Int,
    private val tabs: List<String>,
    private val teamStandings: TeamStandings
) : FragmentPagerAdapter(fm, behavior) {

    override fun getItem(position: Int): Fragment {
        return LeagueFragment.newInstance(getStandingsTabPosition(position), teamStandings.tabs[position])
    }

    override fun getCount(): Int = tabs.size

    override fun getPageTitle(position: Int) = tabs[position]

    /**
     * With more than one tab the index is shifted by one, so page 0 gets 1; a lone tab keeps 0.
     */
    private fun getStandingsTabPosition(position: Int): Int {

        return if (tabs.size > 1) position + 1 else position
    }
}
