/*
 * Shows a league's team standings as tabbed pages. onCreate reads the league key that newInstance
 * stores in the arguments and derives the tab titles. onViewCreated links the tab bar to the
 * pager, restyles tabs as the selection changes, and asks the presenter for standings. The
 * presenter answers through showStandingsScores, which builds the pager adapter from those titles
 * and the data. If no presenter is injected, nothing is requested.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.tabs.TabLayout
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.BaseFragment
import com.brideria.nesnplayer.ui.main.scores.teamscores.helpers.ScoreTeamViewPager
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.adapter.TeamStandingsPagerAdapter
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.models.TeamStandings

import javax.inject.Inject

class TeamStandingsFragment : BaseFragment(), TeamStandingsContract.View {

    @Inject @JvmField var presenter: TeamStandingsContract.Presenter? = null


    lateinit var standingsViewPager: ScoreTeamViewPager
    lateinit var tabLayout: TabLayout
    lateinit var tabs: List<String>

    var selectedLeague: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing key falls back to "", which gives an empty league name and the two-tab layout.
        selectedLeague = requireArguments().getString("selected_league", "")

        tabs = getTabs(selectedLeague)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_team_standings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tabLayout = view.findViewById(R.id.team_standings_tab)
        standingsViewPager = view.findViewById(R.id.team_standings_pager)

        // Linking first lets the pager's adapter supply the tabs, so the selection listener acts
        // on those tabs.
        tabLayout.setupWithViewPager(standingsViewPager)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Reverting the old tab's style leaves only the current tab highlighted.
                handleTabSelection(tab!!.position, false)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                handleTabSelection(tab!!.position, true)
            }
        })

        presenter?.onTeamStandingsRequested(selectedLeague, getLeagueName(selectedLeague))
    }

    // Restyles the tab's label found inside the TabLayout's internal tab strip.
    private fun handleTabSelection(index: Int, selected: Boolean) {
        // The casts assume child 0 is the tab strip and each tab is a LinearLayout whose child 1
        // is the label, and index must name an existing tab. If the layout differs, a cast throws.
        var tv =
            ((tabLayout.getChildAt(0) as ViewGroup).getChildAt(index) as LinearLayout).getChildAt(1) as TextView

        if (selected) {
            tv.setTextAppearance(R.style.StandingsSelectedTabTextAppearance)
        } else {
            tv.setTextAppearance(R.style.StandingsTabTextAppearance)
        }
    }

    /**
     * Unknown keys, and a fragment with no context, both give "".
     */
    private fun getLeagueName(league: String) = when (league) {
        "premier_league" -> context?.getString(R.string.premier_league_txt) ?: ""
        "mlb" -> context?.getString(R.string.mlb_txt) ?: ""
        "nba" -> context?.getString(R.string.nba_txt) ?: ""
        "nfl" -> context?.getString(R.string.nfl_txt) ?: ""
        "nhl" -> context?.getString(R.string.nhl_txt) ?: ""

        else -> ""
    }

    /**
     * Only "premier_league" gets the single League tab. Every other key, for example "nba", gets
     * Conference and Division.
     */
    private fun getTabs(league: String): List<String> {
        if (league == "premier_league") {
            return listOf(getString(R.string.league_txt))
        }

        return listOf(getString(R.string.conference_txt), getString(R.string.division_txt))
    }

    companion object {

        @JvmStatic
        fun newInstance(league: String): TeamStandingsFragment {
            return TeamStandingsFragment().apply {
                arguments = Bundle().apply {
                    putString("selected_league", league)
                }
            }
        }
    }

    override fun showStandingsScores(teamStandings: TeamStandings) {


        val standingsPagerAdapter =
            TeamStandingsPagerAdapter(childFragmentManager, 1, tabs, teamStandings)

        standingsViewPager.adapter = standingsPagerAdapter
        // The adapter has just created the tabs, so tab 0 is styled here; the listener only reacts
        // to later selection changes.
        handleTabSelection(0, true)
    }
}
