package com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.views.tableView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.standings.StandingsLeftAdapter
import app.ui.standings.StandingsRightAdapter
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.models.SectionModel

class StandingsTableView : LinearLayout {

    var sectionList: List<SectionModel> = mutableListOf()
    lateinit var leftTableAdapter: StandingsLeftAdapter
    lateinit var rightTableAdapter: StandingsRightAdapter
    lateinit var leftRecyclerView: RecyclerView
    lateinit var rightRecyclerView: RecyclerView

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs, 0) {
        // Inflating into this view must come before the lookups below, which find the two lists
        // inside the inflated layout.
        View.inflate(context, R.layout.layout_standings_table, this)

        leftRecyclerView = findViewById<RecyclerView>(R.id.leftRecyclerView)
        rightRecyclerView = findViewById<RecyclerView>(R.id.rightRecyclerView)

        // Both adapters start with 0 and get their rows later; sectionList is not passed to them
        // here.
        leftTableAdapter =
            StandingsLeftAdapter(0)
        // Each list gets its own layout manager, since one manager cannot be shared by two
        // RecyclerViews.
        leftRecyclerView.layoutManager = LinearLayoutManager(context)
        leftRecyclerView.adapter = leftTableAdapter

        rightTableAdapter =
            StandingsRightAdapter(0)
        rightRecyclerView.layoutManager = LinearLayoutManager(context)
        rightRecyclerView.adapter = rightTableAdapter
    }
}
