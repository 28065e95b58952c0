/*
 * Screen listing one team's games for a chosen month of the current year. onCreate reads the month
 * names and the team and league arguments. onViewCreated wires the month picker and ScoreAdapter
 * and starts the first load, and each month change reloads through the presenter. Results arrive
 * in showScores, which fills the adapter, or in showError, which swaps the list for the empty
 * text.
 */
package app.scores.team

import adapter.ScoreAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.BaseFragment
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.models.ScoreModel
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores.Game
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores.Team
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.monthpicker.MonthPickerView
import errors.ConcurrencyEvent
import ui.scores.holders.GameViewHolder
import monthpicker.MonthSelectionListener
import util.DateUtil
import java.util.Date

class TeamScoresFragment : BaseFragment(), ScoresView, MonthSelectionListener, GameViewHolder.GameClickListener {

    private var monthPicker: MonthPickerView? = null
    private lateinit var months: MutableList<String>

    private var gameRecycler: RecyclerView? = null
    private var emptyText: TextView? = null

    /**
     * Index into months, starting at the current month from DateUtil.
     */
    private var selectedMonth = DateUtil.getMonth(Date())
    private var team: Team? = null
    private var league: String = ""

    private var adapter: ScoreAdapter? = null

    /**
     * Assigned from outside; while it is null, reloads and game clicks do nothing.
     */
    internal var presenter: ScoresPresenter? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        months = mutableListOf<String>().also {
            it.addAll(resources.getStringArray(R.array.months))
        }

        // selected_team must be present, because reloadScores dereferences team with !!.
        team = requireArguments().getParcelable<Team>("selected_team")
        league = requireArguments().getString("selected_league", "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? =
        inflater.inflate(R.layout.fragment_score_team, container, false)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        monthPicker = view.findViewById(R.id.monthPickerView)
        gameRecycler = view.findViewById(R.id.teamScoreRecyclerView)
        emptyText = view.findViewById(R.id.emptyTextView)

        monthPicker?.bind(months, selectedMonth, this)

        val gameLayoutManager = LinearLayoutManager(context)
        gameRecycler?.layoutManager = gameLayoutManager

        adapter = ScoreAdapter(this)
        gameRecycler?.adapter = adapter

        reloadScores()
    }

    override fun showScores(teamScores: TeamScores) {
        // A null or empty game list is shown as the empty state rather than as an empty list.
        if (teamScores.games.isNullOrEmpty()) {
            showError(ConcurrencyEvent())
            return
        }

        gameRecycler?.visibility = View.VISIBLE
        emptyText?.visibility = View.GONE

        // Rebuilds items from scratch: one ScoreModel with 0 for each game, plus one with 1 after
        // every fifth game. So 12 games give 14 items, with the extras after the 5th and the 10th.
        adapter?.run {
            league = this@TeamScoresFragment.league
            val games = teamScores.games
            if (games.isNotEmpty()) {
                items.clear()
                for ((index, item) in games.withIndex()) {
                    items.add(ScoreModel(0, item))
                    if ((index + 1) % 5 == 0) {
                        items.add(ScoreModel(1, item))
                    }
                }
                refreshItems()
            }
        }
    }

    /**
     * The event is ignored; any error only hides the list and shows the empty text.
     */
    override fun showError(event: ConcurrencyEvent?) {
        gameRecycler?.visibility = View.GONE
        emptyText?.visibility = View.VISIBLE
    }

    // Event from the month picker
    override fun onMonthSelected(month: Int) {
        selectedMonth = month
        reloadScores()
    }

    fun reloadScores() {
        // The month index is sent plus one, so index 0 loads month 1, and the year is always the
        // current year.
        presenter?.loadScores(selectedMonth + 1, DateUtil.getYear(Date()), league, team!!.id)
    }

    // Event from ScoreAdapter when a game is clicked
    override fun onGameClick(game: Game?) {
        presenter?.onGameClicked(game, team, league)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
