/*
 * Coordinates the scores screen by forwarding selections to the navigation callbacks and reading
 * leagues and teams from the repository. In reloadScores it chains a scores fetch with parallel
 * detail fetches for in-progress games, then pushes deduplicated games to the screen. Repository,
 * screen, navigation, error factory and schedulers are nullable fields set from outside, and most
 * calls quietly do nothing when one is missing. onPlaybackStop cancels pending requests, refreshes
 * the collaborators and nulls them, so the fields must be assigned again before the presenter is
 * reused.
 */
package app.scores

import com.brideria.nesnplayer.ui.main.MainNavigator
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.League
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import com.brideria.nesnplayer.ui.main.scores.views.ScoreView
import app.schedule.Schedulers
import app.errors.ConcurrencyEvent
import app.errors.ConcurrencyEventFactory
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import kotlin.jvm.internal.Ref
import util.DateUtil

/**
 * Presents the scores when favorite leagues are provided and performs any necessary api calls
 * for getting the most up to date and accurate scores.
 */
class ScoresPresenter2 : ScoresPresenter {

    var repository: ScoresView? = null
    var screen: ScoresScreen? = null
    var navigation: ScoresCallbacks? = null
    var mainUi: MainNavigator? = null
    var errorState: ConcurrencyEventFactory? = null
    var schedulers: Schedulers? = null

    /**
     * Holds each reload subscription so that onPlaybackStop can cancel them all at once.
     */
    private val disposables = CompositeDisposable()

    override fun onViewAttached() {
        navigation?.onDetach()
    }

    override fun resolveLeague(selectedLeague: League): League? {
        return repository?.resolveLeague(selectedLeague)
    }

    override fun getTeamSlug(selectedTeam: String): String {
        // Falls back to an empty slug when no repository is attached.
        return repository?.getSportSlug(selectedTeam) ?: ""
    }

    override fun reloadFavorites() {

        val selected = repository?.getLeagues()

        if (selected == null) return

        screen?.showLeagues(selected)

    }

    override fun onScoreSelected(selectedGame: TeamScores.Game, genericSport: String) {
        navigation?.onScoreClicked(selectedGame, genericSport)
    }

    override fun onPlaybackStart() {
        screen?.showLoading()

        // Hide the empty state message when we are attempting loading scores
        screen?.setEmptyState(false)
    }

    override fun onPlaybackStop() {
        // Cancels in-flight fetches first, so their results never reach a screen that is about to
        // be released.
        disposables.clear()

        repository?.refresh()
        navigation?.refresh()

        repository = null
        screen = null
        navigation = null
    }

    override fun findTeam(teamId: String, sportSlug: String): TeamScores.Team? {
        return repository?.findTeam(teamId, sportSlug)
    }

    override fun selectTeam(selectedTeam: TeamScores.Team, genericSport: String, isNotification: Boolean) {
        navigation?.onTeamClicked(selectedTeam, genericSport, isNotification)
    }

    override fun reloadScores(date: String, league: League) {

        // If no league has been selected and the view has been set to the pre-flight state
        // for favorites, don't attempt any api calls.
        val isRequestForFavorite =
            league.id.isNullOrEmpty() && league.slug == "favorite"
        // For the favorites placeholder (no id, slug favorite) the empty state stays visible and
        // no request is made; for any other league it is hidden.
        screen?.setEmptyState(isRequestForFavorite)
        if (isRequestForFavorite) return


        // Holds the latest scores response so it can be emitted again when the details fail
        val emitter = Ref.ObjectRef<TeamScores>()
        // Seeded with an empty TeamScores, so the reference holds a non-null value before the
        // fetch fills it in.
        emitter.element = TeamScores(null, null, emptyList())

        val disposable = repository?.fetchScores(date, league)?.flatMap {

            emitter.element = it

            // Only live games need a detail call; for example, 10 games with 3 marked inprogress
            // produce 3 parallel requests.
            val active = it.games.filter { game -> return@filter game.status == "inprogress" }
            if (active.isEmpty()) {
                // With no live games, the fetched scores pass straight on unchanged.
                return@flatMap Single.just(emitter.element)
            } else {

                val sport = ScoreView.sportFor(league.slug)

                // Collect all of the api calls to the details so we can do them all in parallel.
                val calls = active.map { game ->
                    return@map repository?.fetchGameDetail(sport, game.id)
                }

                // Fetch the scores and zip the details together.
                Single.zip(calls, GameDetailFilter)
                    .subscribeOn(schedulers?.io2)
                    .observeOn(schedulers?.computation)
                    .map(GameTeamUpdater(active))
                    .onErrorResumeNext(OnErrorFunction(this))
            }
        }?.flatMap(TeamScoresMapFunction(emitter, owner = this, league = league))
            ?.subscribeOn(schedulers?.io2)
            ?.observeOn(schedulers?.computation)
            ?.subscribe({ event ->

                if (event == null) return@subscribe

                // Only the keys are consulted; they record which game ids have already been shown.
                val ids = LinkedHashMap<String, String>()

                var validResponses = 0
                for (index in 0 until event.games.size) {

                    val item = event.games[index]

                    // Only show games that haven't already been made available.
                    if (ids[item.id] != null
                        || item.status == "unnecessary"
                        || item.status == "canceled")
                        continue

                    ids[item.id] = ""
                    screen?.showGameDetail(item)

                    // Uses the raw list index, so skipped entries count too: the games at indices
                    // 4, 9 and 14 each also get a score detail.
                    if ((index + 1) % 5 == 0) screen?.showScoreDetail(item)
                    validResponses++
                }

                // If nothing survives filtering, a generic ConcurrencyEvent error is shown. With 1
                // to 4 shown games, the game at validResponses - 1 of the unfiltered list is used,
                // e.g. 3 shown picks index 2.
                if (validResponses == 0) {
                    screen?.showError(ConcurrencyEvent())
                } else if (validResponses < 5) {
                    screen?.showScoreDetail(event.games[validResponses - 1])
                }

                // Only reached on success; the error path leaves the refresh indicator as it was.
                screen?.hideRefresh()

            }, this::onError)

        // Tracking it here means the clear in onPlaybackStop cancels this reload.
        disposables.add(disposable!!)
    }

    /**
     * Converts the throwable into a screen event through the factory; without a factory, the error
     * is not shown.
     */
    private fun onError(throwable: Throwable) {
        errorState?.let {
            screen?.showError(it.create(throwable))
        }
    }

    /**
     * Orders games by parsed start time. compareValues ranks a null, unparsable time before any
     * real one.
     */
    class StartTimeComparator: Comparator<TeamScores.Game> {
        override fun compare(o1: TeamScores.Game, o2: TeamScores.Game): Int {
            return compareValues(
                DateUtil.parseDate(o1.start, "yyyy-MM-dd'T'HH:mm:ss")?.time,
                DateUtil.parseDate(o2.start, "yyyy-MM-dd'T'HH:mm:ss")?.time
            )
        }
    }

    /**
     * Compares booleans, so false sorts before true: for example, an inprogress game comes ahead
     * of a closed one, and games marked complete or closed go last.
     */
    class CompletedLastComparator: Comparator<TeamScores.Game> {
        override fun compare(o1: TeamScores.Game, o2: TeamScores.Game): Int {
            return compareValues(
                o1.status == "complete" || o1.status == "closed",
                o2.status == "complete"|| o2.status=="closed"
            )
        }
    }

}
