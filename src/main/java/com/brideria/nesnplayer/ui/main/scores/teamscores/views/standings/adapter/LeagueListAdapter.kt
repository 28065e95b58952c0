/*
 * Turns a standings tab into a RecyclerView list where each section becomes three rows: a heading,
 * a table and an ad. setData fills the standings list and stores the selected standings index.
 * getItemViewType reads each row's viewType, and onCreateViewHolder inflates the layout that
 * matches that type. onBindViewHolder casts the holder back by the same type and passes it the row
 * and selectedStandings. The three companion constants are the only view types either switch
 * accepts.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores.viewholders.TeamScoreAdViewHolder
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.LeagueFragment
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.models.StandingModel
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.models.TeamStandings
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.viewholders.LeagueHeadingViewHolder
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.viewholders.LeagueViewHolder

class LeagueListAdapter(
    var standings: MutableList<StandingModel> = mutableListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Ordinal of the standings mode passed to the heading and table holders on bind; it stays
     * LEAGUE until setData replaces it.
     */
    var selectedStandings: Int = LeagueFragment.Companion.STANDINGS.LEAGUE.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each branch inflates without attaching to parent, because RecyclerView attaches the view
        // itself; any viewType outside the three constants throws.
        return when (viewType) {

            STANDINGS_HEADER -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_standings_league_heading,
                    parent,
                    false
                )

                LeagueHeadingViewHolder(view)
            }
            STANDINGS_INFO -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_standings_league_table,
                    parent,
                    false
                )

                LeagueViewHolder(view)
            }
            STANDINGS_AD -> {
                val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.team_scores_ad_item,
                        parent,
                        false
                )

                TeamScoreAdViewHolder(view, TeamScoreAdViewHolder.AD_STANDINGS)
            }
            else -> throw IllegalArgumentException("Invalid view type")

        }
    }

    override fun getItemCount() = standings.size

    override fun getItemViewType(position: Int): Int {
        return standings[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The switch reads the row's stored viewType, so each cast holds only while it agrees with
        // getItemViewType, which reads the same field.
        when (standings[position].viewType) {
            STANDINGS_HEADER -> (holder as LeagueHeadingViewHolder).bind(standings[position], selectedStandings)
            STANDINGS_INFO -> (holder as LeagueViewHolder).bind(standings[position], selectedStandings)
            STANDINGS_AD -> (holder as TeamScoreAdViewHolder).bind()
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Appends three rows per section to whatever standings already holds; for example, a tab with
     * 2 sections adds 6 rows in header, info, ad, header, info, ad order. A null tab still updates
     * selectedStandings but adds no rows and sends no change notice.
     */
    fun setData(tab: TeamStandings.Tab?, selectedStandings: Int) {
        this.selectedStandings = selectedStandings

        tab?.let {
            it.sections.forEach {
                standingsItem -> standings.add(StandingModel(STANDINGS_HEADER, standingsItem.name, standingsItem.subSections))
                standings.add(StandingModel(STANDINGS_INFO, standingsItem.name, standingsItem.subSections))
                // Ad rows carry an empty name but keep the section's subSections.
                standings.add(StandingModel(STANDINGS_AD, "", standingsItem.subSections))
            }
            notifyDataSetChanged()
        }
    }

    companion object {
        const val STANDINGS_HEADER = 0
        const val STANDINGS_INFO = 1
        const val STANDINGS_AD = 2
    }
}
