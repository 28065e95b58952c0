/*
 * Binds a standings section heading: shows the row's name and picks its colors from the selected
 * standings mode.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.viewholders

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.LeagueFragment
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.models.StandingModel

class LeagueHeadingViewHolder(view: View): RecyclerView.ViewHolder(view) {

    var leagueTextView: TextView = view.findViewById(R.id.leagueTextView)

    fun bind(standingModel: StandingModel, selectedStandings: Int) {
        // Only the LEAGUE ordinal gets a white background with charcoal text; every other value
        // inverts this to a charcoal background with white text. Both branches set both colors, so
        // a recycled holder never keeps the previous row's scheme.
        if(selectedStandings == LeagueFragment.Companion.STANDINGS.LEAGUE.ordinal) {
            itemView.background = ContextCompat.getDrawable(
                    itemView.context,
                    R.color.white_complete
            )

            leagueTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.charcoal))
        } else {
            itemView.background = ContextCompat.getDrawable(
                    itemView.context,
                    R.color.charcoal
            )

            leagueTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.white_complete))
        }

        leagueTextView.text = standingModel.name
    }
}
