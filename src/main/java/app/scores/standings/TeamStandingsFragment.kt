/*
 * Shows a league's standings as tabs over a pager. onCreate reads the league key and builds the
 * tab titles. onViewCreated links the tabs to the pager and asks the presenter to load the league
 * with a display title. The presenter replies through showStandings, which installs the pager
 * adapter and styles the first tab as selected. A tab listener keeps the text styles in step with
 * the chosen tab.
 */
package app.scores.standings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.BaseFragment
import app.standings.StandingsPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.teamscores.helpers.ScoreTeamViewPager
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.models.TeamStandings
import javax.inject.Inject

class TeamStandingsFragment: BaseFragment(), StandingsView {
    private lateinit var tabLayout: TabLayout
    private lateinit var standingsViewPager: ScoreTeamViewPager
    /**
     * Holds one title for the premier_league key and two for any other key. It is set in onCreate,
     * which must run before showStandings reads it.
     */
    private lateinit var tabs: List<String>

    @Inject
    @JvmField
    internal var presenter: StandingsPresenter? = null

    private var league: String = ""

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    override fun showStandings(teamStandings: TeamStandings) {
        val adapter = StandingsPagerAdapter(childFragmentManager, tabs, teamStandings)
        standingsViewPager.adapter = adapter
        // Only the first tab is styled here; later selections are styled by the tab listener.
        selectTab(DEFAULT_INDEX, true)
    }

    /**
     * Reaches the tab's text through TabLayout's own view tree: the first child is the tab strip,
     * and each tab is a LinearLayout whose second child is the title TextView. Any other layout
     * makes these casts throw.
     */
    private fun selectTab(index: Int, selected: Boolean) {
        (((tabLayout.getChildAt(0) as ViewGroup).getChildAt(index)) as LinearLayout).getChildAt(1).let { item ->
          val textView = item as TextView
          if (selected) {
            textView.setTextAppearance(R.style.StandingsSelectedTabTextAppearance)
          } else {
            textView.setTextAppearance(R.style.StandingsTabTextAppearance)
          }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives an empty league, which produces two tabs and an empty title.
        league = requireArguments().getString("selected_league","")
        tabs = if(league == "premier_league")
            listOf(getString(R.string.league_txt))
        else
            listOf(
                getString(R.string.conference_txt),
                getString(R.string.division_txt)
            )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_team_standings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

      with(view) {
          tabLayout = findViewById(R.id.team_standings_tab)
          standingsViewPager = findViewById(R.id.team_standings_pager)
          // Linking the pager makes the TabLayout take its tabs from the pager adapter's pages.
          tabLayout.setupWithViewPager(standingsViewPager)

          tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
              selectTab(tab!!.position, true)
            }

            // Restoring the normal style on the tab being left keeps exactly one tab in the
            // selected style.
            override fun onTabUnselected(tab: TabLayout.Tab) {
              selectTab(tab.position, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
          })
      }

      // An unknown league key, or a null context, sends an empty title.
      presenter?.onLeagueLoaded(league, when(league){
        "mlb" -> context?.getString(R.string.mlb_txt)?: ""
        "nba" -> context?.getString(R.string.nba_txt)?: ""
        "nhl" -> context?.getString(R.string.nhl_txt)?: ""
        "nfl" -> context?.getString(R.string.nfl_txt)?: ""
        "premier_league" -> context?.getString(R.string.premier_league_txt)?: ""
        else -> ""
      })
  }

}
