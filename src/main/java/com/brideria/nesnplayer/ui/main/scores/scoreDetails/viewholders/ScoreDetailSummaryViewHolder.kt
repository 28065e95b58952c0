/*
 * Hosts a nested vertical list of game summary entries. The init block attaches a
 * LinearLayoutManager and one ScoreGameSummaryListAdapter to the inner RecyclerView, and every
 * bind passes the current GameDetail to that adapter.
 */
package com.brideria.nesnplayer.ui.main.scores.scoreDetails.viewholders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.models.GameDetail
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.adapter.ScoreGameSummaryListAdapter

class ScoreDetailSummaryViewHolder(view: View): RecyclerView.ViewHolder(view) {

    /**
     * Each holder needs its own layout manager because a LayoutManager can be attached to only one
     * RecyclerView at a time.
     */
    val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(view.context)

    var gameSummaryRecyclerView: RecyclerView = view.findViewById(R.id.scoreDetailSummaryRecyclerView)
    var scoreGameSummaryListAdapter: ScoreGameSummaryListAdapter

    init {
        scoreGameSummaryListAdapter = ScoreGameSummaryListAdapter()
        gameSummaryRecyclerView.layoutManager = linearLayoutManager
        gameSummaryRecyclerView.adapter = scoreGameSummaryListAdapter
    }

    fun bind(gameDetail: GameDetail) {
        scoreGameSummaryListAdapter.setData(gameDetail)
    }
}
