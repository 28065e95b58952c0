/*
 * Shows one standings list. newInstance stores an Int selector and a Tab in the fragment
 * arguments. onCreate reads them back into fields, and onViewCreated builds a vertical list whose
 * adapter receives both values through setData. The fragment must get its arguments through
 * newInstance or an equivalent Bundle, because onCreate calls requireArguments, which throws when
 * no arguments are set.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.adapter.LeagueListAdapter
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.models.TeamStandings

class LeagueFragment : Fragment() {

    lateinit var leagueRecyclerView: RecyclerView
    /**
     * The adapter is nullable, so setSelectedStandingsData does nothing until onViewCreated has
     * created it.
     */
    var leagueListAdapter: LeagueListAdapter? = null
    /**
     * This default is always overwritten in onCreate. If the key is missing, getInt returns 0,
     * which is also LEAGUE's ordinal.
     */
    var selectedStandings: Int = STANDINGS.LEAGUE.ordinal
    /**
     * The Tab is null when no parcelable is stored under the key, and that null is passed on to
     * the adapter.
     */
    var selectedStandingsTab: TeamStandings.Tab? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedStandings = requireArguments().getInt(SELECTED_STANDINGS)
        selectedStandingsTab = requireArguments().getParcelable(SELECTED_STANDINGS_TAB)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_standings_league, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        leagueRecyclerView = view.findViewById(R.id.leagueRecyclerView)

        // LinearLayoutManager lists rows vertically by default.
        leagueRecyclerView.layoutManager = LinearLayoutManager(context)
        leagueListAdapter = LeagueListAdapter()
        leagueRecyclerView.adapter = leagueListAdapter

        setSelectedStandingsData()
    }

    private fun setSelectedStandingsData() {
        // The data is pushed only here. If the fields change after the view is created, the list
        // is not updated until this runs again.
        leagueListAdapter?.setData(selectedStandingsTab, selectedStandings)
    }

    companion object {

        const val SELECTED_STANDINGS = "selected_standings"
        const val SELECTED_STANDINGS_TAB = "selected_standings_tab"

        /**
         * The Int argument holds these ordinals (LEAGUE 0, CONFERENCE 1, DIVISION 2), so
         * reordering the constants changes what stored values mean.
         */
        enum class STANDINGS {
            LEAGUE,
            CONFERENCE,
            DIVISION
        }

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment LeagueFragment.
         */
        @JvmStatic
        fun newInstance(selectedStandings: Int, tab: TeamStandings.Tab): LeagueFragment {
            val fragment = LeagueFragment()
            val args = Bundle()
            args.putInt(SELECTED_STANDINGS, selectedStandings)
            args.putParcelable(SELECTED_STANDINGS_TAB, tab)
            fragment.arguments = args
            return fragment
        }

    }
}
