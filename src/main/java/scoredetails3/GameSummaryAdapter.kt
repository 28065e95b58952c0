/*
 * Renders a game's summary section as a flat list of team headings and summary tables. Each
 * PlayerModel row carries its own view type, so getItemViewType and onCreateViewHolder agree on
 * the holder that binding casts to. The public items list does no change tracking. Callers replace
 * its contents and call notifyDataSetChanged, as ScoreDetailAdapter does with four rows: away
 * heading, away table, home heading, home table.
 */
package scoredetails3

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.models.GameDetail
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.models.PlayerModel

import scoredetails2.TableHolder
import scoredetails2.TeamHolder

class GameSummaryAdapter(
    viewType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = mutableListOf<PlayerModel>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Type 0 expects a GameDetail.Team payload and type 1 a list of sections; any other type
        // throws.
        when (items[position].viewType) {
            0 -> {
                val teamHolder = holder as TeamHolder
                val team = items[position].player as GameDetail.Team
                teamHolder.nameView.text = team.name
                teamHolder.logoView.setImageResource(team.logo)
            }
            1 -> {
                val tableHolder = holder as TableHolder
                val sections = items[position].player as List<GameDetail.Section>
                tableHolder.tableView.setData(sections)
            }
            else -> throw IllegalArgumentException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only types 0 and 1 are built; a row with another type fails here, before binding.
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_score_detail_team_heading, parent, false)
                TeamHolder(view)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_score_detail_summary_table, parent, false)
                TableHolder(view)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }
}
