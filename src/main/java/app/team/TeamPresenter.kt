/*
 * Loads team content, turns it into a shelf list that starts with a showcase item, and keeps that
 * showcase reselected around the game's time window. loadContent subscribes to the content
 * source's stream, and each result goes to handleBruinsContent. That method builds rows through
 * the inner RowListCallbacks, publishes shelves and asks the display to refresh. The three view
 * getters hand the content source, screen and display to the base presenter. The disposables,
 * schedule job and coroutine scope are shared state that onPlaybackStop tears down along with the
 * view references.
 */
package app.team

import android.util.Log
import app.auth.ContentAuthPurpose
import app.landing.TeamContent
import app.landing2.CategoryListView
import app.landing2.BrightcoveVideoSource
import app.landing2.DateFormats
import app.landing2.LandingPresenter
import app.landing2.LandingScreen
import app.landing2.PagedItems
import app.landing2.ProviderSelectionView
import app.schedule.Schedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.landing.shelf.Shelf

class TeamPresenter(var contentSource: TeamContentView?, var display: TeamShelfView?, val screen: TeamView, schedulerProvider: Schedulers) : LandingPresenter(), TeamListener {
    /**
     * Teardown: once scope is cancelled it cannot launch again, so no schedule coroutine starts
     * afterwards, and the nulled views make later display calls no-ops.
     */
    override fun onPlaybackStop() {
        getPlayerView()?.refresh()
        getLandingView()?.refresh()
        savedVideoIds.clear()
        scheduleJob?.apply {
            scheduleJob = null
            cancel()
        }
        scope.cancel()
        currentContent = null
        contentSource = null
        display = null
        landingView = null
    }

    override fun getPlayerView(): LandingScreen? = contentSource
    override fun getLandingView(): CategoryListView? = screen
    override fun getCategoryView(): ProviderSelectionView? = display
    private var scheduleJob: Job? = null
    private val disposables = CompositeDisposable()
    private val scope = MainScope()
    private var currentContent: PagedItems? = null
    private val schedulerProvider: Schedulers = schedulerProvider
    /**
     * Clearing first disposes the previous load and any row subscriptions buildRows added to the
     * same container. Results arrive on the computation scheduler, not the main thread.
     */
    fun loadContent() {
        disposables.clear()
        contentSource?.getContent()?.apply {
            subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.computation())
                    .subscribe(this@TeamPresenter::handleBruinsContent, this@TeamPresenter::onError).also { disposables.add(it) }
        }
    }

    override fun onPlaybackStart() {
        throw NullPointerException()
    }

    private val rowCallbacks = RowListCallbacks()

    /**
     * True only when a content source exists and reports isLoggedIn true; a null source gives
     * false.
     */
    override fun isReady(): Boolean {
        return contentSource?.isLoggedIn == true
    }

    inner class RowListCallbacks  :  DateFormats() {
        /**
         * Ignores a row load whose PagedItems is no longer currentContent, so results from an
         * older load cannot select a shelf.
         */
        override fun onShelfLoaded(model: Shelf.ShelfModel, rowListData: PagedItems) {
            if (currentContent == rowListData) {
                display?.selectShelf(model)
            }
        }

        override fun getVideoSource(): BrightcoveVideoSource? = this@TeamPresenter.contentSource

        override fun getPageConfig(): Schedulers? = this@TeamPresenter.schedulerProvider
    }
    override fun onNextGameSelected(game: TeamContent.Game) {
        showQueueSheet(ContentAuthPurpose(game.network))
    }

    /**
     * Runs on every showcase bind, so the title follows the most recently bound header's
     * background image.
     */
    override fun onShelfClicked(model: TeamShowcaseAdapter.ShowcaseShelf) {
        display?.showTitle(model.header.backgroundImageUrl)
    }

    /**
     * The showcase item is always at index 0, followed by the built row items.
     */
    var shelves: List<Shelf.ShelfItem> = emptyList()

    private fun handleBruinsContent(content: TeamContent) {
        val showcaseHeader = TeamShowcaseAdapter.ShowcaseShelf(content.header, content.game)
        currentContent = rowCallbacks.buildRows(content.shelves, disposables)
        shelves = mutableListOf<Shelf.ShelfItem>(showcaseHeader).apply {
            addAll(currentContent!!.items)
        }
        display?.refresh()
        // Cancels any schedule left from an earlier load before a new one may start.
        scheduleJob?.apply {
            scheduleJob = null
            cancel()
        }
        val window = showcaseHeader.window
        if (window != null) {
            scheduleJob = scope.launch {
                val startTime = window.startTime
                val endTime = startTime + window.duration
                // Re-select the showcase when the game starts and again when it ends.
                while (true) {
                    val gameNow = System.currentTimeMillis()
                    if (gameNow >= endTime) {
                        break
                    }
                    // Example: start 1000, duration 500, so the end is 1500. At now=800 it waits
                    // 200 and selects, then at about 1000 waits 500 and selects, then at 1500 it
                    // exits. If the loop starts mid-game, it selects once at the end; if the game
                    // is already over, it never selects.
                    val schedulingDelay = if (gameNow < startTime) startTime - gameNow else endTime - gameNow
                    delay(schedulingDelay)
                    display?.selectShelf(showcaseHeader)
                }
            }
        }
    }

    private fun onError(onError: Throwable) {
        Log.d("BruinsPresenter", "onError: $onError")
    }

}
