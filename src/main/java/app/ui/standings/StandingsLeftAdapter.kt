/*
 * Fills the fixed left column of a standings table, one row per SectionModel. A row is a section
 * header (viewType 0), a team row with rank and logo (viewType 1), or, for any other viewType, a
 * bold label row showing the "team" string. The caller sets sections and mode before binding, and
 * mode picks which rank is printed. Rows are shaded alternately from the holder's e() value, while
 * header rows stay white.
 */
package app.ui.standings

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.scores.standings.StandingsGroupType
import app.ui.standings.holders.LeftStandingsViewHolder
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.models.SectionModel
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.models.TeamStandings

class StandingsLeftAdapter(
        @Suppress("UNUSED_PARAMETER") flags: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  // Ordinal of the StandingsGroupType used to pick the rank column
  var mode: Int = 0
  /**
   * Assigning a new list does not notify the RecyclerView, so the caller has to trigger a refresh
   * after changing it.
   */
  var sections: List<SectionModel> = ArrayList()
  
  override fun getItemCount(): Int {
    return sections.size
  }
  
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as LeftStandingsViewHolder).run {
      val section = sections[position]
      val pos = e()
      
      // Odd pos on a non-header row gets the shaded colour. For example, pos 3 with viewType 1 is
      // shaded, and pos 3 with viewType 0 stays white.
      if (pos % 2 != 0 && section.viewType != 0) {
        itemView.background = itemView.context.getDrawable(R.color.watch_background_color)
      } else {
        itemView.background = itemView.context
                .getDrawable(R.color.white_complete)
      }
      
      // Each branch sets the visibility of the rank, logo, header and divider views because
      // holders are recycled. A view left unset would keep the state of whichever row used it
      // before.
      when (section.viewType) {
        0 -> {
          nameText.text = section.name
          nameText.setTypeface(nameText.typeface, Typeface.BOLD)
          rankText.visibility = View.GONE
          logoImage.visibility = View.GONE
          headerView.visibility = View.VISIBLE
          headerDivider.visibility = View.VISIBLE
        }
        
        1 -> {
          // Team rows must carry a TeamStandings.StandingTeam in player, or this cast throws
          // ClassCastException.
          val team = (section.player as TeamStandings.StandingTeam)
          
          nameText.text = team.team?.name ?: ""
          nameText.isAllCaps = false
          nameText.setTypeface(nameText.typeface, Typeface.NORMAL)
          
          // mode is compared with enum ordinals, so a value matching none of the three prints an
          // empty rank.
          rankText.text = when (mode) {
            StandingsGroupType.LEAGUE.ordinal -> {
              // A missing or non-positive league rank shows "?". For example, leagueRank 0 gives
              // "?" and 5 gives "5".
              if ((team.leagueRank ?: 0) > 0) {
                team.leagueRank.toString()
              } else {
                "?"
              }
            }
            StandingsGroupType.CONFERENCE.ordinal -> {
              team.conferenceRank.toString()
            }
            StandingsGroupType.DIVISION.ordinal -> {
              team.divisionRank.toString()
            }
            
            else -> ""
          }
          
          team.team?.let { teamObj ->
            logoImage.setImageResource(teamObj.logoRes)
          }
          
          rankText.visibility = View.VISIBLE
          logoImage.visibility = View.VISIBLE
          headerView.visibility = View.GONE
          headerDivider.visibility = View.GONE
          
        }
        
        else -> {
          
          // Any viewType other than 0 and 1 lands here and becomes a bold label row with no rank,
          // logo or header.
          nameText.text = nameText.context.getString(R.string.team)
          nameText.setTypeface(nameText.typeface, Typeface.BOLD)
          
          rankText.visibility = View.GONE
          logoImage.visibility = View.GONE
          headerView.visibility = View.GONE
          headerDivider.visibility = View.GONE
        }
      }
    }
  }
  
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // viewType is ignored, so every row inflates the same left-column layout.
    return LeftStandingsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_standings_table_left, parent, false))
  }
}
