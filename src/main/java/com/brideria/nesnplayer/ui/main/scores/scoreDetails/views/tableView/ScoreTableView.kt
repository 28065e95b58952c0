/*
 * Shows a score table as two vertical RecyclerViews, left and right, fed from one flattened row
 * list. setData turns each section into a header row, one row per player and an optional totals
 * row. It then hands the same sectionList to both adapters, so their row positions match. Views
 * and adapters are created in the constructor, so setData can be called right after construction.
 */
package com.brideria.nesnplayer.ui.main.scores.scoreDetails.views.tableView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.models.GameDetail
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.models.SectionModel

import com.brideria.nesnplayer.ui.main.scores.scoreDetails.views.tableView.adapter.LeftTableAdapter
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.views.tableView.adapter.RightTableAdapter

class ScoreTableView(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet, 0) {

    lateinit var leftRecyclerView: RecyclerView
    lateinit var rightRecyclerView: RecyclerView

    // Adapters
    lateinit var leftTableAdapter: LeftTableAdapter
    lateinit var rightTableAdapter: RightTableAdapter

    /**
     * Shared by reference with both adapters. setData clears and refills it in place rather than
     * replacing it.
     */
    var sectionList: MutableList<SectionModel> = mutableListOf()

    init {
        initViews()
    }

    private fun initViews() {
        View.inflate(context, R.layout.layout_score_table, this)

        leftRecyclerView = findViewById(R.id.leftRecyclerView)
        rightRecyclerView = findViewById(R.id.rightRecyclerView)

        // Init left adapter
        leftTableAdapter = LeftTableAdapter()
        leftRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        leftRecyclerView.adapter = leftTableAdapter

        // Init right adapter
        rightTableAdapter = RightTableAdapter()
        rightRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rightRecyclerView.adapter = rightTableAdapter
    }

    /**
     * Rebuilds sectionList from the given sections, replacing any previous rows.
     */
    fun setData(sections: List<GameDetail.Section>) {
        sectionList.clear()
        for (section in sections) {
            val players = section.players
            // A section with null or empty players adds no rows at all, not even a header or
            // totals. The header row carries players[0] as its data.
            if (players != null && players.isNotEmpty()) {
                // Type 0: section header row
                sectionList.add(
                    SectionModel(
                        0,
                        section.name,
                        players[0]
                    )
                )

                // Type 1: one row per player
                sectionList.addAll(players.map { SectionModel(1, "", it) })

                // Type 2: totals row
                if (!section.total.isNullOrEmpty()) {
                    // The totals are wrapped in a Player whose other fields are empty strings, so
                    // they travel like a player row. A section with 3 players and totals yields 5
                    // rows: header, 3 players, totals.
                    sectionList.add(
                        SectionModel(
                            2,
                            "",
                            GameDetail.Player("", "", "", "", "", section.total)
                        )
                    )
                }
            }
        }

        // Both adapters get the same list instance, so later changes to sectionList reach both
        // once they are notified.
        leftTableAdapter.sections = sectionList
        // A full refresh is used because the row count can change arbitrarily between calls.
        leftTableAdapter.notifyDataSetChanged()

        rightTableAdapter.sections = sectionList
        rightTableAdapter.notifyDataSetChanged()
    }
}
