/*
 * Shows the details of one game. The fragment reads a game, team, league and flag from its
 * arguments, fills a header view, and asks the injected presenter to load details for the game's
 * id. The presenter answers through showGameDetail, which shows the list and passes the data to
 * the adapter, or through showError, which swaps the list for the empty text. Arguments must be
 * set, for example by newInstance, because onCreate calls requireArguments.
 */
package com.brideria.nesnplayer.ui.main.scores.scoreDetails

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
import com.brideria.nesnplayer.ui.main.scores.models.GameDetail
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.adapter.ScoreDetailsListAdapter
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.views.ScoreGameInfoView
import com.brideria.nesnplayer.utilities.ElriFenHelper
import javax.inject.Inject

class ScoreDetailsFragment : BaseFragment(), ScoreDetailsContract.View {

    @JvmField
    @Inject
    var presenter: ScoreDetailsContract.Presenter? = null

    lateinit var scoreGameInfoView: ScoreGameInfoView
    lateinit var scoreDetailsRecyclerView: RecyclerView

    var scoreDetailsListAdapter: ScoreDetailsListAdapter? = null

    var emptyTextView: TextView? = null
    var selectedGame: TeamScores.Game? = null
    var selectedTeam: TeamScores.Team? = null
    var selectedLeague: String = ""

    var isTeamScore: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Game and team are stored only when non-null, so either may be read back as null here;
        // the league falls back to an empty string.
        selectedTeam = requireArguments().getParcelable(SELECTED_TEAM)
        selectedGame = requireArguments().getParcelable(SELECTED_GAME)
        selectedLeague = requireArguments().getString(SELECTED_LEAGUE, "")
        isTeamScore = requireArguments().getBoolean(IS_TEAM_SCORE,false)

        // Logs a scores page view each time this fragment is created, including when it is
        // recreated.
        ElriFenHelper(requireActivity()).logPageViewEvent(ElriFenHelper.Companion.ScreenName.SCORES)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_score_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        scoreGameInfoView = view.findViewById(R.id.scoreDetailsGameInfoView)
        scoreDetailsRecyclerView = view.findViewById(R.id.scoreDetailsRecyclerView)
        emptyTextView = view.findViewById(R.id.emptyTextView)

        scoreDetailsRecyclerView.layoutManager = LinearLayoutManager(context)
        scoreDetailsListAdapter = ScoreDetailsListAdapter()
        scoreDetailsRecyclerView.adapter = scoreDetailsListAdapter

        // Presenter calls come after the views and adapter are bound, since a detail response is
        // forwarded to them. The presenter is nullable, so nothing loads if injection did not
        // happen.
        presenter?.onInitializeRequested()
        presenter?.onShowGameTitle(selectedGame)
        scoreGameInfoView.game = selectedGame
        // Without a selected game, the request is made with an empty id.
        presenter?.onGameDetailRequested(selectedLeague, selectedGame?.id ?: "")
    }

    override fun showGameDetail(gameDetail: GameDetail) {
        scoreDetailsRecyclerView.visibility = View.VISIBLE
        emptyTextView?.visibility = View.GONE
        // The adapter receives the game from the arguments together with the loaded detail and the
        // league.
        scoreDetailsListAdapter?.setData(selectedGame!!, gameDetail, selectedLeague)
    }

    /**
     * The error value is not read; any failure just replaces the list with the empty text.
     */
    override fun showError(error: Error) {
        scoreDetailsRecyclerView.visibility = View.GONE
        emptyTextView?.visibility = View.VISIBLE
    }

    companion object {
        const val SELECTED_GAME = "selected_game"
        const val SELECTED_TEAM = "selected_team"
        const val SELECTED_LEAGUE = "selected_league"
        const val IS_TEAM_SCORE = "is_team_score"

        /**
         * isTeamScore defaults to false, and a null game or team is left out of the bundle rather
         * than stored.
         */
        @JvmStatic fun newInstance(
            game: TeamScores.Game?,
            team: TeamScores.Team?,
            league: String,
            isTeamScore: Boolean = false
        ): ScoreDetailsFragment {

            val fragment = ScoreDetailsFragment()
            val arguments = Bundle()
            arguments.putString(SELECTED_LEAGUE, league)
            arguments.putBoolean(IS_TEAM_SCORE, isTeamScore)
            game?.let {
                arguments.putParcelable(SELECTED_GAME, it)
            }
            team?.let {
                arguments.putParcelable(SELECTED_TEAM, it)
            }
            fragment.arguments = arguments
            return fragment
        }
    }

}
