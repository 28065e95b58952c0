/*
 * Shows a scores screen made of two lists: a top list holding a league selector and a date picker,
 * and a list of games for the selected league and date. It acts as the view for ScoresPresenter.
 * Taps, date changes, deep links and pull-to-refresh are forwarded to the presenter, and results
 * come back through the ScoresScreen methods, which clear, fill or hide the game list. The shared
 * state is the selected league, the date string, and the saved scroll position and picker. The
 * league slug "favorite" switches both the row types and the padding. showLeagues must fill the
 * top list before selectSport runs, because selection looks up the container item and replaces the
 * item at index 1.
 */
package app.scores

import analytics2.FirebaseTracker
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.LinearScrollListener
import app.config.RemoteConfigHolder
import app.errors.ConcurrencyEvent
import app.items.ItemWrapper
import app.scores.adapter.LeagueScoreAdItem
import app.scores.adapter.LeagueScoreItem
import app.scores.adapter.LeagueScoreViewHolder
import app.scores.adapter.ScoreAdItem
import app.scores.adapter.ScoreItem
import app.scores.adapter.ScoreViewHolder
import app.scores.list.ScoresAdapter
import app.scores.list.SportsAdapter
import app.ui.BaseFragment
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerScoreModel
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerScoreViewHolder2
import com.brideria.nesnplayer.ui.common.viewholders.score_teams.ScoreTeamsContainerViewHolderModel
import com.brideria.nesnplayer.ui.common.viewholders.score_teams.SportsSelector
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.League
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import com.brideria.nesnplayer.ui.main.scores.views.ScoreView
import ixrolor.DatePickerSelection
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import util.DateUtil

/**
 * Scores fragment
 */
class ScoresFragment : BaseFragment(), ScoresScreen, SportsSelector.Listener,
    ScoreViewHolder.ScoreListener, DatePickerScoreViewHolder2.DatePickerListener,
    LeagueScoreViewHolder.Listener {

  /**
   * Every call goes through a null-checked call, so while this is null (for example after
   * onDestroyView) taps and reloads do nothing.
   */
  var presenter: ScoresPresenter? = null
  var analytics: FirebaseTracker? = null

  var sportsAdapter: SportsAdapter? = null
  var scoresAdapter: ScoresAdapter? = null

  var sportsRecycler: RecyclerView? = null
  var scoresRecycler: RecyclerView? = null
  var emptyTextView: TextView? = null

  var emptyFavouriteText: TextView? = null
  var pickFavouritesButton: Button? = null

  /**
   * The currently selected league, set by selectSport and onResume and read to choose row types,
   * padding and reload targets. It is null until a sport is selected, which makes reloads and team
   * taps no-ops.
   */
  var league: League? = null

  var scrollOffset: Int = 0

  /**
   * The day shown in the game list, as a yyyy-MM-dd string. It starts as today in init and is
   * replaced by showScorePicker; pull-to-refresh and onResume reload with it.
   */
  var date: String
  var pendingDetail: DatePickerSelection? = null

  /**
   * Both scrollOffset and pendingDetail are reported back through these ScoresScreen properties.
   * onPositionChanged and setActiveViewHolder write them, and selectSport resets both.
   */
  override val currentPosition: Int
    get() = scrollOffset

  override val activeViewHolder: DatePickerSelection?
    get() = pendingDetail

  var swipeRefresh: SwipeRefreshLayout? = null

  init {
    val currentTimestamp = System.currentTimeMillis()
    val date = Date(currentTimestamp)
    // The formatter uses the default locale and time zone, so the starting date is the device's
    // local day.
    val dateFormatter = SimpleDateFormat("yyyy-MM-dd")
    this.date = dateFormatter.format(date.time)
  }

  /**
   * Appends a ScoreAdItem or LeagueScoreAdItem with empty data and ignores game. The item type
   * follows the same favorite/league split as showGameDetail.
   */
  override fun showScoreDetail(game: TeamScores.Game) {
    if (league?.slug == "favorite") {
      scoresAdapter?.addItem(ScoreAdItem(ScoreAdItem.Data()))
    } else {
      scoresAdapter?.addItem(LeagueScoreAdItem(LeagueScoreAdItem.Data()))
    }
  }

  /**
   * Does nothing while no league is selected. The deep-link path relies on selectSport having set
   * league just before calling this.
   */
  override fun onLeagueTeamClicked(team: TeamScores.Team?, fromDeepLink: Boolean) {
    team?.let { team ->
      analytics?.logButtonSelect("scores_tab_${team.shorterName}")
      league?.let {
        presenter?.selectTeam(team, it.slug, fromDeepLink)
      }

    }
  }

  /**
   * The sport name comes from the tapped item's slug passed through ScoreView.formatName, not from
   * league as in onLeagueGameClicked.
   */
  override fun onScoreClicked(game: TeamScores.Game?, sportSlug: String?) {
    game?.let { game ->
      val name = ScoreView.formatName(sportSlug)
      presenter?.onScoreSelected(game, name)
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.fragment_score, container, false)
  }

  /**
   * Adapters are detached before their references are dropped. Playback is stopped before the
   * presenter is released, since every later presenter call becomes a no-op once it is null.
   */
  override fun onDestroyView() {
    sportsRecycler?.adapter = null
    scoresRecycler?.adapter = null

    sportsRecycler?.removeAllViews()
    scoresRecycler?.removeAllViews()

    sportsAdapter = null
    scoresAdapter = null

    presenter?.onPlaybackStop()
    presenter = null

    super.onDestroyView()
  }

  /**
   * Only the favorites league is refreshed on return: the top list is emptied and favorites are
   * reloaded. Scores for the current date are reloaded only when the presenter resolves the league
   * and the earlier non-null key differs from the resolved key. A null resolution leaves league
   * unchanged and skips the reload.
   */
  override fun onResume() {
    super.onResume()
    val l = league
    if (l != null && l.slug == "favorite") {
      sportsAdapter?.clearItems()
      presenter?.reloadFavorites()
      presenter?.resolveLeague(l)?.let { resolved ->
        league = resolved
        val yahooSlug = l.key
        if (yahooSlug != null && yahooSlug != resolved.key) {
          league?.let { presenter?.reloadScores(date, it) }
        }
      }
    }
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    sportsRecycler = view.findViewById(R.id.sports_recycler)
    scoresRecycler = view.findViewById(R.id.scores_recycler)

    emptyTextView = view.findViewById(R.id.emptyTextView)

    // The fragment is the listener for both lists, so taps come back into the override methods of
    // this class.
    sportsAdapter = SportsAdapter().apply {
      this.tabListener = this@ScoresFragment
      this.pickerListener = this@ScoresFragment
    }

    val leagueLayoutManager = LinearLayoutManager(context)
    sportsRecycler?.layoutManager = leagueLayoutManager
    sportsRecycler?.adapter = sportsAdapter

    scoresAdapter = ScoresAdapter().apply {
      this.scoreListener = this@ScoresFragment
      this.teamListener = this@ScoresFragment
    }

    val scoresLayoutManager = LinearLayoutManager(context)
    scoresRecycler?.layoutManager = scoresLayoutManager
    scoresRecycler?.adapter = scoresAdapter

    emptyFavouriteText = view.findViewById(R.id.emptyFavouriteTextView)
    pickFavouritesButton = view.findViewById(R.id.pickFavouritesButton)
    pickFavouritesButton?.setOnClickListener {

    }

    scoresRecycler?.addOnScrollListener(ScoresScrollListener(leagueLayoutManager))

    swipeRefresh = view.findViewById(R.id.swipe_fresh)

    swipeRefresh?.setOnRefreshListener(ScoresRefreshListener(this))

    // Paired with onPlaybackStop in onDestroyView.
    presenter?.onPlaybackStart()

    val uri = activity?.intent?.data
    if (uri != null) {
      // The trailing slash is dropped so "/scores/nba/" matches like "/scores/nba".
      val deeplinkSlug = uri.path?.removeSuffix("/")
      // a sport's scores path selects that sport directly
      when (deeplinkSlug) {
        "/scores/nba" -> {
          // Each number is a position in the filtered league list that showLeagues built; the same
          // sport-to-position mapping is repeated for team links below.
          selectSport(4)
        }
        "/scores/mlb" -> {
          selectSport(1)
        }
        "/scores/nhl" -> {
          selectSport(2)
        }
        "/scores/nfl" -> {
          selectSport(3)
        }
        // otherwise the second path segment is looked up as a team slug
        else -> {
          // Example: "/scores/some-team" gives the segments [scores, some-team], so slugPath is
          // "some_team". With fewer than two segments it is the empty string.
          val slugPath = uri.pathSegments?.getOrNull(1)?.replace("-", "_") ?: ""
          // getTeamSlug maps the team slug to a sport slug. A sport outside the four listed
          // selects nothing, so league keeps its earlier value; on first load that is null, which
          // makes the team step below a no-op.
          val sportSlug =
              presenter?.getTeamSlug(slugPath)
          sportSlug?.let { sportSlug ->
            when (sportSlug) {
              "nba" -> {
                selectSport(4)
              }
              "mlb" -> {
                selectSport(1)
              }
              "nhl" -> {
                selectSport(2)
              }
              "nfl" -> {
                selectSport(3)
              }
            }
            if (sportSlug.isNotEmpty()) {
              val team = presenter?.findTeam(slugPath, sportSlug)
              team?.let { team ->
                val fromDeepLink = uri.pathSegments?.size ?: 0 > 2

                // fromDeepLink is true only for paths with more than two segments, such as
                // "/scores/some-team/x". The elvis operator binds before the comparison, so a null
                // segment list counts as zero.
                onLeagueTeamClicked(team, fromDeepLink)
              }
            }
          }
        }
      }
    } else {
      // Without a link, the first league in the list is selected.
      selectSport(0)
    }
    // reset the intent data so the deep link is not handled again
    activity?.intent?.data = null
  }

  override fun setEmptyState(isEmpty: Boolean) {
    league?.let {
      // Padding is 20dp on the sides and, outside favorites, 10dp at the bottom, converted with
      // the system density. At densityDpi 480 that is 480/160*20 = 60 px on the sides and 30 px at
      // the bottom.
      val margin = Math.round(Resources.getSystem().displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat() * 20)
      if (league?.slug == "favorite") {
        scoresRecycler?.setPadding(
            margin,
            0,
            margin,
            0)
      } else {
        val verticalMargin = Math.round(Resources.getSystem().displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat() * 10)
        scoresRecycler?.setPadding(
            margin,
            0,
            margin,
            verticalMargin)

      }
    }
    if (isEmpty) {
      pickFavouritesButton?.visibility = View.VISIBLE
      emptyFavouriteText?.visibility = View.VISIBLE

      emptyTextView?.visibility = View.GONE
      scoresRecycler?.visibility = View.GONE
    } else {
      // A non-empty state also clears all rows and scrolls to the top, so it must come before the
      // showGameDetail calls that fill the list, or their rows are removed.
      scoresAdapter?.clearItems()
      scoresRecycler?.scrollToPosition(0)
      scoresRecycler?.visibility = View.VISIBLE
      emptyTextView?.visibility = View.GONE
      pickFavouritesButton?.visibility = View.GONE
      emptyFavouriteText?.visibility = View.GONE
    }
  }

  /**
   * Appends one row per call. Favorites rows carry a formatted game name; league rows carry the
   * league slug, or an empty string when league is null.
   */
  override fun showGameDetail(game: TeamScores.Game) {
    scoresRecycler?.visibility = View.VISIBLE
    emptyTextView?.visibility = View.GONE

    if (league?.slug == "favorite") {
      scoresAdapter?.addItem(ScoreItem(ScoreItem.Data(game, ScoreView.formatName(game.name ?: ""))))
    } else {
      scoresAdapter?.addItem(LeagueScoreItem(LeagueScoreItem.Data(game, league?.slug ?: "")))
    }
  }

  override fun hideRefresh() {
    swipeRefresh?.isRefreshing = false
  }

  override fun collapse() {

  }

  override fun expand() {

  }

  override fun onPositionChanged(position: Int) {
    scrollOffset = position
  }

  override fun setActiveViewHolder(viewHolder: DatePickerSelection?) {
    this.pendingDetail = viewHolder
  }

  /**
   * The chosen date is kept even when no league is selected, so a later refresh or onResume reload
   * uses it; from and to are not read.
   */
  override fun showScorePicker(
      date: String,
      from: TextView,
      to: TextView) {
    this.date = date
    if (league != null) {
      presenter?.reloadScores(date, league!!)
    }
  }

  /**
   * The sport name comes from the item's slug via ScoreView.formatName, and fromDeepLink is always
   * false.
   */
  override fun onScoreTeamClicked(
      team: TeamScores.Team?,
      slug: String?) {
    team?.let { team ->
      analytics?.logButtonSelect("scores_tab_${team.shorterName}")
      val name = ScoreView.formatName(slug)
      presenter?.selectTeam(team, name, false)
    }
  }

  /**
   * Finds the first team-container item, records position as its selected index and takes league
   * from its list. An out-of-range position sets league to null, while a missing container leaves
   * league unchanged. The container is then selected, a tab event is logged for five known slugs,
   * and for a non-null league the scroll state is reset and the picker is rebuilt.
   */
  override fun selectSport(position: Int) {
    var container: ItemWrapper? = null
    val items = sportsAdapter?.items?.filter { it.viewType == R.id.adapter_view_container_teams }
    if (items != null && items.isNotEmpty()) {
      container = items[0] as ScoreTeamsContainerViewHolderModel
      val data = container.data as ScoreTeamsContainerViewHolderModel.Data?
      data?.selectedIndex = position
      league = data?.leagues?.getOrNull(position)

      if (container != null) {
        sportsAdapter?.apply {
          for (i in this.items.indices) {
            if (this.items[i] == container) {
              this@apply.selectItem(i)
              break
            }
          }
        }
      }
    }
    when (league?.slug) {
      "nba" -> {
        analytics?.logButtonSelect("scores_tab_nba")
      }
      "mlb" -> {
        analytics?.logButtonSelect("scores_tab_mlb")
      }
      "nhl" -> {
        analytics?.logButtonSelect("scores_tab_nhl")
      }
      "nfl" -> {
        analytics?.logButtonSelect("scores_tab_nfl")
      }
      "premier_league" -> {
        analytics?.logButtonSelect("scores_tab_epl")
      }
    }
    league?.let {
      scrollOffset = 0
      pendingDetail = null
      sportsAdapter?.apply {
        val range = DatePickerScoreModel.DateRange()
        // The league's own start and end dates override the remote-config calendar, and each is
        // parsed with the "MMMM d, yyyy" pattern.
        range.startDate = DateUtil.parseDate(it.startDate ?: RemoteConfigHolder.remoteApi?.scoresCalendar?.startDate, "MMMM d, yyyy")
        range.endDate = DateUtil.parseDate(it.endDate ?: RemoteConfigHolder.remoteApi?.scoresCalendar?.endDate, "MMMM d, yyyy")

        val adapterDatePickerModel = DatePickerScoreModel(range)

        // Replacing index 1 expects showLeagues to have placed the container at index 0 and the
        // picker at index 1.
        this.items[1] = adapterDatePickerModel
        this.selectItem(1)
      }
    }
  }

  override fun onLeagueGameClicked(game: TeamScores.Game?) {
    game?.let { game ->
      league?.let { league ->
        presenter?.onScoreSelected(game, league.slug)
      }
    }
  }

  /**
   * The event is not inspected; any error just swaps the game list for the empty text.
   */
  override fun showError(event: ConcurrencyEvent) {
    scoresRecycler?.visibility = View.GONE
    emptyTextView?.visibility = View.VISIBLE
  }

  /**
   * Empties the top list before favorites reload, so showLeagues later appends into an empty
   * adapter.
   */
  override fun showLoading() {
    sportsAdapter?.clearItems()
    presenter?.reloadFavorites()
  }

  /**
   * Appends the container of non-hidden leagues, then a picker that uses only the remote-config
   * range. After showLoading this gives the index 0/1 layout that selectSport depends on, and
   * selectSport positions index this filtered list.
   */
  override fun showLeagues(leagues: List<League>) {
    val filteredLeagues = ArrayList(leagues.filterNot { it.isHidden })

    sportsAdapter?.addItem(ScoreTeamsContainerViewHolderModel(ScoreTeamsContainerViewHolderModel.Data(leagues = filteredLeagues)))
    sportsAdapter?.apply {
      val range = DatePickerScoreModel.DateRange()
      range.startDate = DateUtil.parseDate(RemoteConfigHolder.remoteApi?.scoresCalendar?.startDate, "MMMM d, yyyy")
      range.endDate = DateUtil.parseDate(RemoteConfigHolder.remoteApi?.scoresCalendar?.endDate, "MMMM d, yyyy")

      this.addItem(DatePickerScoreModel(range))
    }
  }

  /**
   * Takes no action when the layout changes.
   */
  class ScoresScrollListener internal constructor(linearLayoutManager: LinearLayoutManager?) : LinearScrollListener(linearLayoutManager) {
    override fun onLayoutChanged(layout: RecyclerView) {

    }

  }
}
