/*
 * RecyclerView holder that looks up the league TextView once, so each bind reuses it.
 */
package app.scores3

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.R

class LeagueViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val leagueText: TextView = itemView.findViewById(R.id.leagueTextView)
}
