/*
 * Fills the scrolling right column of a standings table, one row per SectionModel. The holder's
 * statsRow draws each row from the team's stats. Header rows (viewType 0) show the header view and
 * divider and pass true flags to populateStats, while team rows (viewType 1) hide them and pass
 * false. Row shading uses the same odd-e(), non-header rule as StandingsLeftAdapter.
 */
package app.ui.standings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.z_2
import androidx.recyclerview.widget.RecyclerView
import app.ui.standings.holders.RightStandingsViewHolder
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.models.SectionModel
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.models.TeamStandings

class StandingsRightAdapter(
        @Suppress("UNUSED_PARAMETER") flags: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Assigning a new list does not notify the RecyclerView, so the caller must trigger the refresh.
   */
  var sections: List<SectionModel> = ArrayList()
  
  override fun getItemCount(): Int {
    return sections.size
  }
  
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as RightStandingsViewHolder).run {
      val section = sections[position]
      val pos = e()
      
      // Odd pos on a non-header row is shaded and every other row is white. For example, pos 1
      // with viewType 1 is shaded, and pos 1 with viewType 0 is white.
      if (pos % 2 != 0 && section.viewType != 0) {
        itemView.background = z_2.n(itemView.context, R.color.watch_background_color)
      } else {
        itemView.background = z_2
                .n(itemView.context, R.color.white_complete)
      }
      
      // Only viewTypes 0 and 1 set the header visibility and stats. Any other row gets just its
      // background.
      when (section.viewType) {
        0 -> {
          headerView.visibility = View.VISIBLE
          headerDivider.visibility = View.VISIBLE
          
          // Header rows also cast player to TeamStandings.StandingTeam, so header sections need a
          // team object carrying stats as well.
          val team = (section.player as TeamStandings.StandingTeam)
          // The two boolean flags are the only input that differs between header and team rows
          // here.
          statsRow.populateStats(team.stats, true, true)
          
        }
        
        1 -> {
          headerView.visibility = View.GONE
          headerDivider.visibility = View.GONE
          
          val team = (section.player as TeamStandings.StandingTeam)
          statsRow.populateStats(team.stats, false, false)
        }
      }
    }
  }
  
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // viewType is ignored, so every row inflates the same right-column layout.
    return RightStandingsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_standings_table_right, parent, false))
  }
}
