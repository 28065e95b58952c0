/*
 * Hosts a two-page pager, with scores on the first page and standings on the second, under a tab
 * strip, and serves as the ScoresHostView. onCreate reads the arguments (team, league and
 * deep-link flag). onViewCreated passes them to the pager adapter and uses them to choose the
 * starting page. Tab changes restyle the tab labels and log analytics events. onResume asks the
 * presenter to show the scores tab and the team, and onDestroyView detaches the adapter, then
 * stops and drops the presenter.
 */
package app.scores2

import analytics2.FirebaseTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.teamscorespager.TeamScoresPagerAdapter
import app.ui.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import com.brideria.nesnplayer.ui.main.scores.teamscores.helpers.ScoreTeamViewPager

class TeamScoresFragment : BaseFragment(), ScoresHostView {

    var presenter: TeamScoresPresenter? = null

    var analytics: FirebaseTracker? = null

    lateinit var tabLayout: TabLayout
    lateinit var scoreViewPager: ScoreTeamViewPager

    lateinit var tabTitles: List<String>
    var selectedTeam: TeamScores.Team? = null
    var selectedLeague: String = ""
    var isDeepLinkStanding: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if the fragment was created without arguments; a missing key
        // falls back to the default given here, such as a null team or a false deep-link flag.
        selectedTeam = requireArguments().getParcelable("selected_team")
        selectedLeague = requireArguments().getString("selected_league", "")
        isDeepLinkStanding = requireArguments().getBoolean("is_deep_link_standing", false)

        // The order must match the ScoreTab ordinals, because tab positions double as pager
        // indexes: index 0 is scores and index 1 is standings.
        tabTitles = listOf(
            getString(R.string.scores_txt),
            getString(R.string.standings_txt)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_score_team_tab, container, false)
    }

    override fun onDestroyView() {
        // Clears the pager before stopping the presenter. After presenter is set to null, later
        // onResume and onViewCreated calls skip it until it is assigned again.
        scoreViewPager.adapter = null
        scoreViewPager.removeAllViews()

        presenter?.onPlaybackStop()
        presenter = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        presenter?.showScoresTab()
        presenter?.showTeam(selectedTeam)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tabLayout = view.findViewById(R.id.score_team_tab)
        scoreViewPager = view.findViewById(R.id.score_team_pager)

        tabLayout.setupWithViewPager(scoreViewPager)
        scoreViewPager.adapter = TeamScoresPagerAdapter(
            childFragmentManager,
            tabTitles,
            selectedTeam,
            selectedLeague
        )
        // With two titles the limit is 2, so both pages stay alive while the user switches tabs.
        scoreViewPager.offscreenPageLimit = tabTitles.size
        // When the deep-link flag is set, the pager opens on page 1 (STANDINGS); otherwise it
        // opens on page 0. The starting page is styled and tracked directly here because the
        // listener is attached only after these lines.
        scoreViewPager.currentItem = if (isDeepLinkStanding) ScoreTab.STANDINGS.ordinal else ScoreTab.TEAM_SCORE.ordinal
        setTabTextStyle(if (isDeepLinkStanding) ScoreTab.STANDINGS.ordinal else ScoreTab.TEAM_SCORE.ordinal, true)
        trackTabSelected(if (isDeepLinkStanding) ScoreTab.STANDINGS.ordinal else ScoreTab.TEAM_SCORE.ordinal)
        tabLayout.a(object : TabLayout.d_2 {
            override fun a(tab: TabLayout.g_2?) {
                // A null tab falls back to position 0, so the scores tab is tracked and styled.
                trackTabSelected(tab?.e ?: defaultTabPosition)
                setTabTextStyle(tab?.e ?: defaultTabPosition, true)
            }

            override fun b(tab: TabLayout.g_2) {
                setTabTextStyle(tab.e, false)
            }

            override fun c(tab: TabLayout.g_2?) {}
        })

        presenter?.onPlaybackStart()
    }

    override fun finish() {
        parentFragmentManager.P()
    }

    /**
     * Walks the TabLayout's view tree: its first child holds one LinearLayout per tab. position
     * must be a valid tab index; otherwise getChildAt returns null and the cast throws.
     */
    fun setTabTextStyle(position: Int, isSelected: Boolean) {
        // Each tab view keeps its label TextView at child index 1
        val textView = (((tabLayout.getChildAt(0) as ViewGroup)
            .getChildAt(position) as LinearLayout)
            .getChildAt(1)) as TextView

        if (isSelected) {
            textView.setTextAppearance(R.style.SelectedTabTextAppearance)
        } else {
            textView.setTextAppearance(R.style.TabTextAppearance)
        }
    }

    fun trackTabSelected(position: Int) {
        // Positions other than 0 and 1 log nothing, and nothing is logged while analytics is null.
        when (position) {
            ScoreTab.TEAM_SCORE.ordinal -> analytics?.logButtonSelect("team_scores")
            ScoreTab.STANDINGS.ordinal -> analytics?.logButtonSelect("team_standings")
        }
    }

    companion object {

        private const val defaultTabPosition = 0
    }
}
