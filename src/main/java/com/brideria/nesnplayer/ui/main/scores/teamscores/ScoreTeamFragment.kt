/*
 * Shows one team as two swipeable tabs, scores and standings, served by a pager adapter built from
 * the team and league passed in the fragment arguments. Arguments and tab titles are read in
 * onCreate, and the tab strip and pager are wired in onViewCreated. The injected presenter is then
 * asked to set up the main view and to show the team's title and icon. Each tab change restyles
 * the tab label and logs an analytics event keyed by tab position. On view teardown the adapter is
 * detached and the presenter is cleaned up and released.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.android.material.tabs.TabLayout
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.BaseFragment
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import com.brideria.nesnplayer.ui.main.scores.teamscores.adapter.ScoreTeamPagerAdapter
import com.brideria.nesnplayer.ui.main.scores.teamscores.helpers.ScoreTeamViewPager
import com.brideria.nesnplayer.utilities.analytics.AnalyticsProvider
import javax.inject.Inject

class ScoreTeamFragment : BaseFragment(), ScoreTeamContract.View {

    companion object {

        /**
         * 0: Team Score
         * 1: Standings
         */
        enum class TEAM_TAB {
            TEAM_SCORE,
            STANDINGS
        }

        const val SELECTED_LEAGUE = "selected_league"
        const val SELECTED_TEAM = "selected_team"

        /**
         * Stores the team as a parcelable and the league as a string under the same keys that
         * onCreate reads back.
         */
        @JvmStatic
        fun newInstance(team: TeamScores.Team, league: String) =
            ScoreTeamFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(SELECTED_TEAM, team)
                    putString(SELECTED_LEAGUE, league)
                }
            }
    }

    @Inject
    @JvmField
    var analyticsProvider: AnalyticsProvider? = null


    var selectedTeam: TeamScores.Team? = null // Team that has been selection by users in Score page.
    var selectedLeague: String? = null
    lateinit var tabs: List<String>
    lateinit var tabLayout: TabLayout
    lateinit var scoreViewPager: ScoreTeamViewPager

    @Inject
    @JvmField
    var presenter: ScoreTeamContract.Presenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedTeam = requireArguments().getParcelable(SELECTED_TEAM)
        selectedLeague = requireArguments().getString(SELECTED_LEAGUE, "")
        // Titles are listed in this order so that list index matches the TEAM_TAB ordinals used
        // for styling and analytics.
        tabs = listOf(getString(R.string.scores_txt),
            getString(R.string.standings_txt))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_score_team_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabLayout = view.findViewById(R.id.score_team_tab)
        scoreViewPager = view.findViewById(R.id.score_team_pager)

        tabLayout.setupWithViewPager(scoreViewPager)

        val scoreTeamPagerAdapter = ScoreTeamPagerAdapter(
            childFragmentManager,
            FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
            tabs,
            selectedTeam,
            selectedLeague
        )
        scoreViewPager.adapter = scoreTeamPagerAdapter
        // With two tabs the limit is 2, so neither page is torn down while switching.
        scoreViewPager.offscreenPageLimit = tabs.size

        // The listener is attached only below, so the first tab's styling and analytics event are
        // applied here by hand.
        handleTabSelection(TEAM_TAB.TEAM_SCORE.ordinal, true)
        handleTeamTabsAnalyticsEvents(TEAM_TAB.TEAM_SCORE.ordinal)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Logs before restyling; position 0 logs team_scores and position 1 logs
                // team_standings.
                handleTeamTabsAnalyticsEvents(tab!!.position)
                handleTabSelection(tab.position, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                handleTabSelection(tab!!.position, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        presenter!!.onInitializeRequested()

        // Reset MainView title and left icons
        presenter!!.onShowTeamTitleAndIcon(selectedTeam)

    }

    /**
     * Reaches the label by walking the TabLayout's children: child 0 holds the tab views, the
     * child at position is the tab, and that tab's second child is cast to TextView; a different
     * view structure makes these casts throw.
     */
    private fun handleTabSelection(position: Int, isSelectedState: Boolean) {
        val mainCont = tabLayout.getChildAt(0) as ViewGroup
        val tabContainer = mainCont.getChildAt(position) as LinearLayout
        val tabTextView = tabContainer.getChildAt(1) as TextView

        if (isSelectedState) {
            tabTextView.setTextAppearance(R.style.SelectedTabTextAppearance)
        } else {
            tabTextView.setTextAppearance(R.style.TabTextAppearance)
        }
    }

    private fun handleTeamTabsAnalyticsEvents(position: Int) {
        // A position matching neither ordinal logs nothing, and nothing is logged while no
        // provider is injected.
        when (position) {
            TEAM_TAB.TEAM_SCORE.ordinal -> analyticsProvider?.logAppButtonEvent("team_scores")
            TEAM_TAB.STANDINGS.ordinal -> analyticsProvider?.logAppButtonEvent("team_standings")
        }
    }

    override fun onDestroyView() {
        // Detaches the adapter and clears the pager's children before the presenter is cleaned up
        // and nulled, all ahead of super.onDestroyView.
        scoreViewPager.adapter = null
        scoreViewPager.removeAllViews()

        presenter!!.onCleanUpRequested()
        presenter = null

        super.onDestroyView()
    }

}
