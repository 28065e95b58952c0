/*
 * Holds a nested vertical list inside one row of the score detail screen. The constructor wires a
 * LinearLayoutManager and a ScoreGameLeaderListAdapter to the inner RecyclerView once, and each
 * later bind only hands the GameDetail to that same adapter.
 */
package com.brideria.nesnplayer.ui.main.scores.scoreDetails.viewholders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.models.GameDetail
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.adapter.ScoreGameLeaderListAdapter

class ScoreDetailGameViewHolder(view: View): RecyclerView.ViewHolder(view) {

    val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(view.context)

    var scoreDetailPlayerRecyclerView: RecyclerView = view.findViewById(R.id.scoreDetailPlayerRecyclerView)
    var scoreGameLeaderListAdapter: ScoreGameLeaderListAdapter

    /**
     * Runs once per holder, so recycling the row reuses the existing adapter instead of building a
     * new one.
     */
    init {
        scoreGameLeaderListAdapter = ScoreGameLeaderListAdapter()
        scoreDetailPlayerRecyclerView.layoutManager = linearLayoutManager
        scoreDetailPlayerRecyclerView.adapter = scoreGameLeaderListAdapter
    }

    fun bind(gameDetail: GameDetail) {
        scoreGameLeaderListAdapter.setData(gameDetail)
    }
}
