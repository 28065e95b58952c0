/*
 * Shows one team's games for a chosen month, and shows an empty-state text when there are none.
 * The team and league arrive as fragment arguments. Both view creation and every month pick ask
 * the injected presenter for that month of the current year. The presenter answers through
 * showTeamScores or showError. A tapped game goes back to the presenter for navigation.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.services.api.error.Error
import com.brideria.nesnplayer.ui.common.BaseFragment
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.util.getMonth
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.util.getYear
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import com.brideria.nesnplayer.ui.main.scores.teamscores.adapter.TeamScoreListAdapter
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.monthpicker.MonthPickerView
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.monthpicker.MonthSelectedListener
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores.viewholders.TeamScoreViewHolder

import java.util.Date

import javax.inject.Inject

class TeamScoreFragment: BaseFragment(), TeamScoreContract.View, MonthSelectedListener, TeamScoreViewHolder.Listener {


    @JvmField @Inject var presenter: TeamScoreContract.Presenter? = null

    var monthPickerView: MonthPickerView? = null
    var teamScoreRecyclerView: RecyclerView? = null
    var teamScoreListAdapter: TeamScoreListAdapter? = null
    var emptyTextView: TextView? = null

    lateinit var months: List<String>
    /**
     * Zero-based picker position, starting at today's month. It is both the picker's initial
     * selection and the base of the requested month.
     */
    var selectedPosition = getMonth(Date())

    /**
     * Filled from the arguments in onCreate. It must be non-null before any request, because its
     * id is unwrapped with !!.
     */
    var selectedTeam: TeamScores.Team? = null
    var selectedLeague: String = ""

    companion object {
        @JvmStatic
        fun newInstance(team: TeamScores.Team, league: String) = TeamScoreFragment().apply {
            arguments = Bundle().apply {
                putParcelable("selected_team", team)
                putString("selected_league", league)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        months = resources.getStringArray(R.array.months).toList()
        selectedTeam = requireArguments().getParcelable("selected_team")
        // A missing league falls back to an empty string rather than null.
        selectedLeague = requireArguments().getString("selected_league", "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_score_team, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        monthPickerView = view.findViewById(R.id.monthPickerView)
        teamScoreRecyclerView = view.findViewById(R.id.teamScoreRecyclerView)
        emptyTextView = view.findViewById(R.id.emptyTextView)

        // Registers this fragment as the listener, so picking a month calls onMonthSelected.
        monthPickerView?.setAdapter(months, selectedPosition, this)

        val layoutManager = LinearLayoutManager(context)
        teamScoreRecyclerView?.layoutManager = layoutManager
        teamScoreListAdapter = TeamScoreListAdapter(this)
        teamScoreRecyclerView?.adapter = teamScoreListAdapter

        teamScoreRequested()
    }

    /**
     * Each pick stores the new position and reloads. The presenter drops any earlier request still
     * in flight.
     */
    override fun onMonthSelected(position: Int) {
        selectedPosition = position
        teamScoreRequested()
    }

    /**
     * Adds the team and league this screen was opened with, so the details screen gets the same
     * context.
     */
    override fun onScoreLeagueRequested(game: TeamScores.Game?) {
        presenter?.onScoreGameDetailsRequested(game, selectedTeam, selectedLeague)
    }

    override fun showTeamScores(teamScores: TeamScores) {
        // Null and empty game lists are treated alike and both lead to the empty state.
        val hasGames = !(teamScores.games.isNullOrEmpty())

        if (hasGames) {
            teamScoreRecyclerView?.visibility = View.VISIBLE
            emptyTextView?.visibility = View.GONE
            teamScoreListAdapter?.setTeamScores(teamScores.games, selectedLeague)
        } else {
            // Uses the error path only to swap the list for the empty text; showError never reads
            // the Error it is given.
            showError(Error())
        }
    }

    override fun showError(error: Error) {
        teamScoreRecyclerView?.visibility = View.GONE
        emptyTextView?.visibility = View.VISIBLE
    }

    // Month picker positions are zero-based, the API expects 1..12
    private fun teamScoreRequested() {
        // The year is always the current one. For example, picker position 11 requests month 12 of
        // this year.
        presenter?.onTeamScoreRequested(selectedLeague, selectedTeam!!.id, selectedPosition + 1, getYear(Date()))
    }
}
