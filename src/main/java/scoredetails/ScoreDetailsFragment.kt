/*
 * Shows one game's score details. Game, team, league and flag are read from arguments that
 * ScoreDetailsFactory writes. onViewCreated binds the views, fills the header from the selected
 * game, installs the adapter and only then asks the presenter to load details. The presenter
 * answers through showGameDetail, which appends rows to the adapter, or through showError, which
 * swaps in the empty view. The presenter is assigned from outside. Every call on it is null-safe,
 * so without one nothing loads.
 */
package scoredetails

import scoredetails3.ScoreDetailAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.BaseFragment
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.models.GameDetail
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.models.GameModel
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.views.ScoreGameInfoView
import events.ConcurrencyEvent
import tracking.AccountSession
import tracking.AnalyticsScreen
import util.DateUtil

/**
 * Fragment representing details of a score
 */
class ScoreDetailsFragment : BaseFragment(), ScoreDetailsView {

    // region Properties

    companion object {
        const val DEFAULT_STATE: Int = 0
    }

    private lateinit var scoreGameInfoView: ScoreGameInfoView
    private lateinit var scoreDetailsRecyclerView: RecyclerView
    private var adapter: ScoreDetailAdapter? = null
    private var emptyView: TextView? = null
    /**
     * Null when the factory received no game; showGameDetail still assumes it is set.
     */
    private var selectedGame: TeamScores.Game? = null
    private var selectedTeam: TeamScores.Team? = null
    private var league: String = ""
    /**
     * Read back only through isTeamScore().
     */
    private var isTeamScore: Boolean = false

    /**
     * Must be set before the view is created for onPlaybackStart and loadDetails to reach it.
     */
    var presenter: ScoreDetailsPresenter? = null

    // endregion

    // region Lifecycle methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getParcelable yields null for the keys the factory left out.
        this.selectedTeam = this.requireArguments().getParcelable("selected_team")
        this.selectedGame = this.requireArguments().getParcelable("selected_game")
        this.league = this.requireArguments().getString("selected_league", "")
        this.isTeamScore = this.requireArguments().getBoolean("is_team_score", false)
        AccountSession(this.requireActivity()).trackScreen(AnalyticsScreen.SCORES)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_score_details, container, false)
    }

    override fun onResume() {
        super.onResume()
        // startLoading always precedes resumeUpdates on each resume.
        presenter?.startLoading()
        presenter?.resumeUpdates()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.scoreGameInfoView = view.findViewById(R.id.scoreDetailsGameInfoView)
        this.scoreDetailsRecyclerView = view.findViewById(R.id.scoreDetailsRecyclerView)
        this.emptyView = view.findViewById(R.id.emptyTextView)

        this.scoreDetailsRecyclerView.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
        this.adapter = ScoreDetailAdapter(0)
        this.scoreDetailsRecyclerView.adapter = this.adapter
        this.presenter?.onPlaybackStart()

        this.scoreGameInfoView.game = this.selectedGame
        if (this.selectedGame != null) {
            this.scoreGameInfoView.homeImageView.setImageResource(this.selectedGame!!.home.resourceId)
            this.scoreGameInfoView.homeTextView.text = this.selectedGame!!.home.shorterName
            this.scoreGameInfoView.awayImageView.setImageResource(this.selectedGame!!.away.resourceId)
            this.scoreGameInfoView.awayTextView.text = this.selectedGame!!.away.shorterName

            // The comparison is case-sensitive, so only the exact lowercase "scheduled" shows
            // dashes and a start time.
            if (this.selectedGame!!.status.equals("scheduled", false)) {
                this.scoreGameInfoView.homeScoreTextView.text = "-"
                this.scoreGameInfoView.awayScoreTextView.text = "-"
                // A start ending in "T19:05:00" is shown as "7:05 PM".
                this.scoreGameInfoView.scoreLiveTextView.text = DateUtil.convertDateFormat(this.selectedGame!!.start, "yyyy-MM-dd'T'HH:mm:ss", "h:mm a")
            } else {
                this.scoreGameInfoView.homeScoreTextView.text = this.selectedGame!!.home.totalScore.toString()
                this.scoreGameInfoView.awayScoreTextView.text = this.selectedGame!!.away.totalScore.toString()
                // A game that is not scheduled reads live while now falls between start and end;
                // otherwise it reads final.
                this.scoreGameInfoView.scoreLiveTextView.text =
                        if (DateUtil.isNowInRange(this.selectedGame!!.start, this.selectedGame!!.end)) {
                            this.scoreGameInfoView.context.getString(R.string.live)
                        } else {
                            this.scoreGameInfoView.context.getString(R.string.final_txt)
                        }
            }
        }

        // Runs after the views exist because the results write to the recycler and empty view;
        // without a game it asks for an empty id.
        this.presenter?.loadDetails(this.league, this.selectedGame?.id ?: "")
    }

    // endregion

    // region ScoreDetailsView implementation

    override fun showGameDetail(gameDetail: GameDetail) {
        this.scoreDetailsRecyclerView.visibility = View.VISIBLE
        this.emptyView?.visibility = View.GONE

        // Rows go in a fixed order: two game rows, then a leaders row, then a sections row and a
        // closing game row. The leaders row and the sections pair appear only when the home team
        // has that data; the away team is not checked.
        this.adapter?.also { adapter ->
            val game = this.selectedGame!!
            adapter.setTeamName(this.league)
            adapter.games.add(GameModel(0, game))
            adapter.games.add(GameModel(3, game))

            if (!gameDetail.home.leaders.isNullOrEmpty()) {
                adapter.games.add(GameModel(1, gameDetail))
            }

            if (gameDetail.home.sections.isNotEmpty()) {
                adapter.games.add(GameModel(2, gameDetail))
                adapter.games.add(GameModel(3, game))
            }

            adapter.h()
        }
    }

    override fun isTeamScore(): Boolean {
        return this.isTeamScore
    }

    override fun getSelectedTeam(): TeamScores.Team? {
        return this.selectedTeam
    }

    // endregion

    // region LoadingView implementation

    override fun finish() {
        this.parentFragmentManager.P()
    }

    override fun showError(error: ConcurrencyEvent) {
        // The error event's content is not used; only visibility changes.
        this.scoreDetailsRecyclerView.visibility = View.GONE
        this.emptyView?.visibility = View.VISIBLE
    }

    // endregion

    /**
     * Instance creator helper
     */
    object ScoreDetailsFactory {

        /**
         * Builds the fragment with its arguments so they survive recreation.
         */
        fun newInstance(
            selectedGame: TeamScores.Game?,
            selectedTeam: TeamScores.Team?,
            league: String,
            isTeamScore: Boolean
        ): ScoreDetailsFragment {
            val fragment = ScoreDetailsFragment()
            val arguments = Bundle()
            arguments.putString("selected_league", league)
            arguments.putBoolean("is_team_score", isTeamScore)

            // Null game or team is left out of the bundle rather than stored as null.
            if (selectedGame != null) {
                arguments.putParcelable("selected_game", selectedGame)
            }

            if (selectedTeam != null) {
                arguments.putParcelable("selected_team", selectedTeam)
            }

            fragment.arguments = arguments
            return fragment
        }

    }
}
