/*
 * Draws the left cell of a standings row: a bold heading for section headers (viewType 0), a logo,
 * name and rank for team rows (1), and a bold column title for any other type. Odd positions are
 * shaded except headers, and getRankByStandings picks the rank text from the standings index that
 * LeftTableAdapter passes in.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.views.tableView.viewholders

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.models.SectionModel
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.LeagueFragment
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.models.TeamStandings.StandingTeam

class LeftViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    var teamImageView: ImageView = view.findViewById(R.id.leftTableImageView)
    var rankTextView: TextView = view.findViewById(R.id.leftTableRankTextView)
    var headingTextView: TextView = view.findViewById(R.id.leftTableHeadingTextView)
    var scoreDetailDivider: View = view.findViewById(R.id.scoreDetailDivider)
    var scoreDetailDividerTop: View = view.findViewById(R.id.scoreDetailDividerTop)
    var scoreDetailDividerBottom: View = view.findViewById(R.id.scoreDetailDividerBottom)

    /**
     * Each branch sets visibility and typeface explicitly because holders are recycled, so a
     * holder last used for a header must drop its bold face and hidden logo when it is reused for
     * a team.
     */
    fun bind(section: SectionModel, selectedStandings: Int) {
        // Odd rows are shaded, except section headers (view type 0)
        if (adapterPosition % 2 != 0 && section.viewType != 0) {
            // Example: a team row at position 3 gets this shade, while a header at 3 or a team row
            // at 4 falls through to white.
            view.background = view.context.getDrawable(R.color.watch_background_color)
        } else {
            view.background = view.context.getDrawable(R.color.white_complete)
        }

        when (section.viewType) {
            0 -> {
                headingTextView.text = section.name
                // Bold is applied on top of the current typeface, so the layout's font family is
                // kept.
                headingTextView.setTypeface(headingTextView.typeface, Typeface.BOLD)
                rankTextView.visibility = View.GONE
                teamImageView.visibility = View.GONE
                scoreDetailDividerTop.visibility = View.VISIBLE
                scoreDetailDividerBottom.visibility = View.VISIBLE
            }

            1 -> {
                // Team rows require section.player to be a StandingTeam; any other type throws
                // ClassCastException here.
                val standingTeam = section.player as StandingTeam
                headingTextView.text = standingTeam.team?.name ?: ""
                headingTextView.isAllCaps = false
                // Resets to normal weight, undoing bold left by an earlier header or title
                // binding.
                headingTextView.setTypeface(headingTextView.typeface, Typeface.NORMAL)
                rankTextView.text = getRankByStandings(selectedStandings, standingTeam)

                standingTeam.team?.apply {
                    teamImageView.setImageResource(resourceId)
                }
                rankTextView.visibility = View.VISIBLE
                teamImageView.visibility = View.VISIBLE
                scoreDetailDividerTop.visibility = View.GONE
                scoreDetailDividerBottom.visibility = View.GONE
            }

            else -> {
                headingTextView.text = headingTextView.context.getString(R.string.team)
                headingTextView.setTypeface(headingTextView.typeface, Typeface.BOLD)
                rankTextView.visibility = View.GONE
                teamImageView.visibility = View.GONE
                scoreDetailDividerTop.visibility = View.GONE
                scoreDetailDividerBottom.visibility = View.GONE
            }
        }
    }

    /**
     * Compares the index with STANDINGS ordinals to choose one of the team's three ranks; an index
     * that matches none gives an empty string.
     */
    private fun getRankByStandings(selectedStandings: Int, standingTeam: StandingTeam): String {
        return when (selectedStandings) {
            LeagueFragment.Companion.STANDINGS.LEAGUE.ordinal -> {
                // The elvis binds tighter than the comparison, so a null, zero or negative league
                // rank shows "?", while leagueRank 5 shows "5".
                if (standingTeam.leagueRank ?: 0 > 0) "${standingTeam.leagueRank}" else "?"
            }
            LeagueFragment.Companion.STANDINGS.CONFERENCE.ordinal -> {
                standingTeam.conferenceRank.toString()
            }
            LeagueFragment.Companion.STANDINGS.DIVISION.ordinal -> {
                standingTeam.divisionRank.toString()
            }
            else -> ""
        }
    }
}
