/*
 * Holds a score details row that contains a nested player list. Init finds the inner RecyclerView,
 * gives it a vertical LinearLayoutManager and attaches playerAdapter, which binding code fills
 * through this holder.
 */
package scoredetails2

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.R
import scoredetails3.TeamPlayersAdapter

class PlayerListHolder(view: View) : RecyclerView.ViewHolder(view) {

    val playerAdapter = TeamPlayersAdapter(0)

    init {
        val layoutManager = LinearLayoutManager(view.context)
        val playerRecyclerView = view.findViewById<RecyclerView>(R.id.scoreDetailPlayerRecyclerView)
        // A RecyclerView without a layout manager lays out no items, so this line must stay before
        // the list is shown.
        playerRecyclerView.layoutManager = layoutManager
        playerRecyclerView.adapter = playerAdapter
    }

}
