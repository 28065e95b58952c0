/*
 * Shows a scores screen made of two lists: an upper list with a league selector and a date picker,
 * and a lower list of game rows filled by a presenter. onViewCreated builds both adapters and asks
 * the presenter to initialize. It then selects league index 0, which requests scores for
 * selectedDate and selectedLeague. The presenter answers through the View methods: initUpperView
 * and showLeagues fill the upper list, initBottomViews resets the lower list, showScore and
 * showScoreAd append rows, and showError swaps in the empty text. Every later request reuses
 * selectedLeague and selectedDate, and the "favorite" league changes both the row types and the
 * padding.
 */
package com.brideria.nesnplayer.ui.main.scores

import android.content.res.Resources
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
import com.brideria.nesnplayer.ui.common.adapter.EndlessRecyclerViewScrollListener
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerMainViewHolderModel
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerWeekViewHolder
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.util.currentDate
import com.brideria.nesnplayer.ui.common.viewholders.score.ScoreAdViewHolderModel
import com.brideria.nesnplayer.ui.common.viewholders.score.ScoreLeagueAdViewHolderModel
import com.brideria.nesnplayer.ui.common.viewholders.score.ScoreLeagueViewHolder
import com.brideria.nesnplayer.ui.common.viewholders.score.ScoreLeagueViewHolderModel
import com.brideria.nesnplayer.ui.common.viewholders.score.ScoreViewHolder
import com.brideria.nesnplayer.ui.common.viewholders.score.ScoreViewHolderModel
import com.brideria.nesnplayer.ui.common.viewholders.score_teams.ScoreTeamSelectViewHolder
import com.brideria.nesnplayer.ui.common.viewholders.score_teams.ScoreTeamsContainerViewHolderModel
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.League
import com.brideria.nesnplayer.ui.main.scores.adapter.ScoreAdapter
import com.brideria.nesnplayer.ui.main.scores.adapter.ScoreListAdapter
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import com.brideria.nesnplayer.ui.main.scores.views.ScoreView
import com.brideria.nesnplayer.utilities.analytics.AnalyticsProvider

import javax.inject.Inject

class ScoreFragment : BaseFragment(), ScoreContract.View,
        ScoreTeamSelectViewHolder.Listener, ScoreViewHolder.Listener,
        DatePickerWeekViewHolder.Listener, ScoreLeagueViewHolder.Listener {


    /**
     * Injected, told to clean up in onDestroyView and then set to null there.
     */
    @JvmField @Inject var presenter: ScoreContract.Presenter? = null

    /**
     * Backs the upper list, which holds the league selector container and the date picker.
     */
    var adapter: ScoreAdapter? = null
    /**
     * Backs the lower list of score and ad rows.
     */
    var scoreListAdapter: ScoreListAdapter? = null
    var scrollListener: EndlessRecyclerViewScrollListener? = null
    var topRecycler: RecyclerView? = null
    var bottomRecycler: RecyclerView? = null
    var emptyTextView: TextView? = null
    @JvmField @Inject var analyticsProvider: AnalyticsProvider? = null

    /**
     * Set only by leagueSelectorView from the leagues stored in the selector container model, so
     * it stays null until showLeagues has added that model.
     */
    var selectedLeague: League? = null
    /**
     * Starts at currentDate() and is replaced only when the date picker reports a date.
     */
    var selectedDate: String = currentDate()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_score, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        topRecycler = view.findViewById(R.id.sports_recycler)
        bottomRecycler = view.findViewById(R.id.scores_recycler)
        emptyTextView = view.findViewById(R.id.emptyTextView)

        adapter = ScoreAdapter()
        adapter?.setScoreTeamListener(this)
        adapter?.setDatePickerlistener(this)
        val recyclerLayout = LinearLayoutManager(context)
        topRecycler?.layoutManager = recyclerLayout
        topRecycler?.adapter = adapter

        scoreListAdapter = ScoreListAdapter()
        scoreListAdapter?.setScoreListener(this)
        scoreListAdapter?.setScoreLeagueListener(this)
        bottomRecycler?.layoutManager = LinearLayoutManager(context)
        bottomRecycler?.adapter = scoreListAdapter
        scrollListener = object : EndlessRecyclerViewScrollListener(recyclerLayout) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, recyclerView: RecyclerView) {}
        }
        bottomRecycler?.addOnScrollListener(scrollListener!!)

        // Initialization runs before the first league selection, so the selector can already be
        // populated when index 0 is picked.
        presenter!!.onInitializeRequested()
        onLeagueSelected(0)
    }

    override fun initUpperView() {
        // Clearing first means a repeated init does not stack a second selector and date picker
        // onto the list.
        adapter!!.clear()
        presenter?.onLeagueRequested()
    }

    override fun initBottomViews() {
        if (selectedLeague != null) {
            // For example, at 320 dpi 20 dp becomes 40 px and 10 dp becomes 20 px.
            val horizontalPadding = getPixelsFromDimensions(20)
            // The favorite list gets no bottom padding, while other leagues get 10 dp.
            if (selectedLeague!!.nameKey == "favorite") {
                bottomRecycler!!.setPadding(horizontalPadding, 0, horizontalPadding, 0)
            } else {
                val verticalPadding = getPixelsFromDimensions(10)
                bottomRecycler!!.setPadding(horizontalPadding, 0, horizontalPadding, verticalPadding)
            }
        }
        // Old rows are dropped and the list returns to the top, so a new league or date shows its
        // games from the first one.
        scoreListAdapter!!.clear()
        bottomRecycler!!.scrollToPosition(0)

        // Undoes the hidden state left by showError.
        bottomRecycler?.visibility = View.VISIBLE
        emptyTextView?.visibility = View.GONE
    }

    override fun showLeagues(leagues: List<League>) {
        // The selection state lives in this model's data, which leagueSelectorView later reads and
        // updates.
        val data = ScoreTeamsContainerViewHolderModel.Data().setLeagues(leagues)
        adapter!!.addViewHolderModel(ScoreTeamsContainerViewHolderModel(data))
        // Added after the selector, so the date picker sits below it in the upper list.
        adapter?.addViewHolderModel(DatePickerMainViewHolderModel(DatePickerMainViewHolderModel.Data()))
    }

    override fun showScoreAd(score: TeamScores.Game) {
        // Favorite lists and single-league lists use different ad row models.
        if (selectedLeague?.nameKey == "favorite") {
            scoreListAdapter?.addViewHolderModel(ScoreAdViewHolderModel(ScoreAdViewHolderModel.Data().setGame(score)))
        } else {
            scoreListAdapter?.addViewHolderModel(ScoreLeagueAdViewHolderModel(ScoreLeagueAdViewHolderModel.Data().setGame(score)))
        }
    }

    override fun showScore(score: TeamScores.Game) {
        // Favorite rows can come from several leagues, so each row gets its league key from the
        // game's own name. Other rows share the selected league's key, or an empty string when
        // none is set.
        if (selectedLeague?.nameKey == "favorite") {
            scoreListAdapter?.addViewHolderModel(ScoreViewHolderModel(ScoreViewHolderModel.Data()
                    .setGame(score).withSelectedLeague(ScoreView.getLeagueKeyNameFromName(score.name))))
        } else{
            scoreListAdapter?.addViewHolderModel(ScoreLeagueViewHolderModel(ScoreLeagueViewHolderModel.Data()
                    .setGame(score).withSelectedLeague(selectedLeague?.nameKey ?: "")))
        }
    }

    override fun showError(error: Error) {
        // The error's details are not used; only the visibility of the list and the empty text
        // changes.
        bottomRecycler?.visibility = View.GONE
        emptyTextView?.visibility = View.VISIBLE
    }

    //************************************************************************************************
    // Region ViewHolder Callbacks
    //************************************************************************************************

    override fun onLeagueSelected(position: Int) {
        // The selection is updated first, so the analytics event and the score request both use
        // the newly chosen league.
        leagueSelectorView(position)
        handleLeagueAnalyticsEvents()
        presenter?.onScoreRequested(selectedDate, selectedLeague!!)
    }

    private fun leagueSelectorView(position: Int) {
        // Does nothing until the selector container exists, and then selectedLeague keeps its
        // previous value. The position must index into the stored league list.
        if (adapter!!.findModelByViewType(R.id.adapter_view_container_teams).isNotEmpty()){
            val oldModel = adapter!!.findModelByViewType(R.id.adapter_view_container_teams)[0] as ScoreTeamsContainerViewHolderModel
            oldModel.data?.setSelectedPosition(position)
            selectedLeague = oldModel.data?.getLeagues()?.get(position)!!
            // Rebinds the selector so the highlighted position is redrawn.
            adapter?.updateViewHolder(oldModel)
        }
    }

    override fun dateSelected(date: String) {
        // Only the date changes; the current league is kept for the new request.
        this.selectedDate = date ?: ""
        presenter?.onScoreRequested(this.selectedDate, selectedLeague!!)
    }

    /**
     * Favorite rows pass a league name, which is turned into a key before asking for game details.
     */
    override fun onScoreFavoriteLeagueRequested(game: TeamScores.Game?, leagueName: String) {
        game ?: return

        val leagueKeyName = ScoreView.getLeagueKeyNameFromName(leagueName)
        presenter?.onScoreGameDetailsRequested(game, leagueKeyName)
    }

    override fun onScoreFavoriteLeagueTeamRequested(team: TeamScores.Team?, leagueName: String) {
        team ?: return

        // The event name is built from the team, for example "scores_tab_" followed by the team's
        // shorterName.
        analyticsProvider?.logAppButtonEvent("scores_tab_" + team.shorterName)
        val leagueKeyName = ScoreView.getLeagueKeyNameFromName(leagueName)
        presenter?.onScoreTeamRequested(team, leagueKeyName)
    }

    /**
     * Non-favorite rows carry no league name, so the selected league's key is used.
     */
    override fun onScoreLeagueRequested(game: TeamScores.Game?) {
        game ?: return

        presenter?.onScoreGameDetailsRequested(game, selectedLeague!!.nameKey)
    }

    override fun onScoreLeagueTeamRequested(team: TeamScores.Team?) {
        team ?: return

        analyticsProvider?.logAppButtonEvent("scores_tab_" + team.shorterName)
        presenter?.onScoreTeamRequested(team, selectedLeague!!.nameKey)
    }

    //************************************************************************************************
    // Region Helper Methods
    //************************************************************************************************

    // Converts a dp value to pixels using the system display density.
    private fun getPixelsFromDimensions(dip: Int): Int {
        // Uses the system display metrics rather than the fragment's context. At 480 dpi, for
        // example, 20 dp gives round(20 * 3.0) = 60 px.
        val r = Resources.getSystem()
        return Math.round(dip * (r.displayMetrics.densityDpi / 160f))
    }

    private fun handleLeagueAnalyticsEvents(){
        // Only these five keys log an event, and "premier_league" is logged as epl. The favorite
        // league and any other key log nothing.
        when (selectedLeague?.nameKey) {
            "nba" -> {
                analyticsProvider?.logAppButtonEvent("scores_tab_nba")
            }

            "mlb" -> {
                analyticsProvider?.logAppButtonEvent("scores_tab_mlb")
            }

            "premier_league" -> {
                analyticsProvider?.logAppButtonEvent("scores_tab_epl")
            }

            "nfl" -> {
                analyticsProvider?.logAppButtonEvent("scores_tab_nfl")
            }

            "nhl" -> {
                analyticsProvider?.logAppButtonEvent("scores_tab_nhl")
            }
        }
    }

    override fun onDestroyView() {
        // The adapters are detached and their child views removed before the adapter fields are
        // cleared. The presenter cleans up before it is released, and super runs last.
        topRecycler!!.adapter = null
        bottomRecycler!!.adapter = null
        topRecycler!!.removeAllViews()
        bottomRecycler!!.removeAllViews()
        adapter = null
        scoreListAdapter = null

        presenter!!.onCleanUpRequested()
        presenter = null
        super.onDestroyView()
    }

    companion object {

        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun newInstance(): ScoreFragment {
            val args = Bundle()
            val fragment = ScoreFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
