/*
 * Shows a list of standings models in a RecyclerView, each row drawn by the holder that its
 * model's viewType selects. getItemViewType passes that number to onCreateViewHolder, which
 * inflates a heading, table or ad layout. onBindViewHolder then binds heading and table rows with
 * the shared displayType.
 */
package app.standings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.R
import app.scores.standings.StandingsGroupType
import app.scores3.LeagueViewHolder
import app.scores3.StandingsViewHolder
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.models.StandingModel
import ui.scores.holders.AdViewHolder

// View types: 0 = league heading, 1 = standings table, 2 = ad
class StandingsAdapter(flags: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers fill and change this list directly; the adapter itself never notifies RecyclerView
     * of changes.
     */
    val items = mutableListOf<StandingModel>()
    /**
     * Passed to every heading and table bind, so a change shows only in rows that are bound again.
     */
    var displayType = StandingsGroupType.LEAGUE.ordinal

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than 0, 1 or 2 throws here when its row is first created.
        val viewHolder: RecyclerView.ViewHolder = when (viewType) {
            0 -> LeagueViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_standings_league_heading, parent, false)
            )
            1 -> StandingsViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_standings_league_table, parent, false)
            )
            2 -> AdViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.team_scores_ad_item, parent, false),
                viewType
            )
            else -> throw IllegalArgumentException("Invalid view type")
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (items[position].viewType) {
            0 -> (holder as LeagueViewHolder).bind(items[position], displayType)
            1 -> (holder as StandingsViewHolder).bind(items[position], displayType)
            // Ad rows are only cast and receive no data from their model.
            2 -> holder as AdViewHolder
            else -> throw IllegalArgumentException()
        }
    }
}
