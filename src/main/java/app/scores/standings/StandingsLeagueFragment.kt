/*
 * Shows one standings tab as a vertical list. onCreate reads the display type and the parcelled
 * tab from the arguments. onViewCreated then builds a StandingsAdapter and fills it from the tab's
 * sections, so the arguments must be set before the view is created.
 */
package app.scores.standings

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.standings.StandingsAdapter
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.models.StandingModel
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.models.TeamStandings

class StandingsLeagueFragment : Fragment() {

  private lateinit var leagueRecyclerView: RecyclerView
  private var adapter: StandingsAdapter? = null
  /**
   * Overwritten in onCreate. getInt returns 0 for a missing key, which equals LEAGUE's ordinal.
   */
  private var selectedStandings: Int = StandingsGroupType.LEAGUE.ordinal
  private var tab: TeamStandings.Tab? = null

  companion object {
    private const val DEFAULT_INDEX = 0
  }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        requireArguments().apply {
            selectedStandings = getInt("selected_standings")
            // The typed getParcelable overload exists only from API 33; older releases use the
            // generic form.
            tab = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                getParcelable("selected_standings_tab", TeamStandings.Tab::class.java)
            } else {
                getParcelable<TeamStandings.Tab>("selected_standings_tab")
            }
        }
    }

    override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_standings_league, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)

      with(view){
          leagueRecyclerView = findViewById(R.id.leagueRecyclerView)

        leagueRecyclerView.layoutManager = LinearLayoutManager(this@StandingsLeagueFragment.context)
          adapter = StandingsAdapter()
        leagueRecyclerView.adapter = adapter


          adapter?.also { adapter ->
              val standings   = tab
              adapter.displayType = selectedStandings
              // With no tab, the adapter stays empty and refreshItems is not called.
              standings?.also { standings ->
                  standings.sections.forEach { section ->
                      adapter.items.add(StandingModel(0, section.name, section.subSections))
                      // Each section adds three rows, of types 0, 1 and 2, which share its
                      // subsections; the third row has an empty name. Two sections give six items.
                      adapter.items.add(StandingModel(1, section.name, section.subSections))
                      adapter.items.add(StandingModel(2, "", section.subSections))
                  }

                  // Called once, after every section has been added.
                  adapter.refreshItems()
              }
          }
      }

  }
}
