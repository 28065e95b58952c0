/*
 * Shows standings as two side-by-side vertical lists, left and right, each with its own adapter
 * and LinearLayoutManager. The constructor inflates the layout and wires both lists, and setData
 * only works after that because the adapters are lateinit. setData flattens the sub-sections into
 * one list of rows. It hands that same list to both adapters so the left and right lists line up
 * row by row.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.views.tableView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.models.SectionModel
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.models.TeamStandings
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.views.tableView.adapter.LeftTableAdapter
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.views.tableView.adapter.RightTableAdapter

class StandingsTableView : LinearLayout {

    /**
     * Holds the last flattened row list from setData. It stays empty until the first call.
     */
    var sectionList: List<SectionModel> = mutableListOf()
    lateinit var leftTableAdapter: LeftTableAdapter
    lateinit var rightTableAdapter: RightTableAdapter
    lateinit var leftRecyclerView: RecyclerView
    lateinit var rightRecyclerView: RecyclerView

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs, 0) {
        // Inflates into this view, so the findViewById lookups below depend on the ids in that
        // layout.
        View.inflate(context, R.layout.layout_standings_table, this)

        leftRecyclerView = findViewById<RecyclerView>(R.id.leftRecyclerView)
        rightRecyclerView = findViewById<RecyclerView>(R.id.rightRecyclerView)

        leftTableAdapter =
            LeftTableAdapter()
        leftRecyclerView.layoutManager = LinearLayoutManager(context)
        leftRecyclerView.adapter = leftTableAdapter

        rightTableAdapter =
            RightTableAdapter()
        rightRecyclerView.layoutManager = LinearLayoutManager(context)
        rightRecyclerView.adapter = rightTableAdapter
    }

    /**
     * One table for the sub-sections of a standings section: per sub-section a heading row (its
     * name, with the first team's stat names as column titles) and one row per team. The left
     * column shows the rank that selectedStandings picks (league, conference or division).
     */
    fun setData(subSections: List<TeamStandings.SubSection>, selectedStandings: Int) {
        val rows = mutableListOf<SectionModel>()
        for (subSection in subSections) {
            // Sub-sections with no teams produce no rows at all, not even a heading.
            if (subSection.teams.isNotEmpty()) {
                // The heading row (type 0) carries the first team so its stat names can serve as
                // column titles. A null name becomes an empty string.
                rows.add(SectionModel(0, subSection.name ?: "", subSection.teams[0]))
                // Adds one type 1 row per team. For example, sub-sections with 3 and 0 teams yield
                // 4 rows: one heading and three teams.
                rows.addAll(subSection.teams.map { SectionModel(1, "", it) })
            }
        }
        sectionList = rows
        // Both adapters get the same list so positions match, but only the left one receives the
        // selectedStandings choice.
        leftTableAdapter.setData(rows, selectedStandings)
        rightTableAdapter.setData(rows)
    }
}
