package com.brideria.nesnplayer.ui.main.account.profile.favorite

import android.util.Log
import com.brideria.nesnplayer.providers.SchedulerProvider
import com.brideria.nesnplayer.services.api.error.ErrorHandler
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.WatchPurgeModel
import com.brideria.nesnplayer.utilities.storage.PreferencesProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Controller class that handles UI logic for the favorites screen
 */
class FavoritesPresenter @Inject constructor() : FavoritesContract.Presenter {
    /**
     * Instance of presenter's [FavoritesContract.Router].
     */
    @Inject
    @JvmField
    var router: FavoritesContract.Router? = null
    @Inject
    @JvmField
    var interactor: FavoritesContract.Interactor? = null
    /**
     * Instance of [SchedulerProvider].
     */
    @Inject
    @JvmField
    var schedulerProvider: SchedulerProvider? = null
    @Inject
    lateinit var errorHandler: ErrorHandler
    @Inject
    lateinit var preferencesProvider: PreferencesProvider

    /**
     * CompositeDisposable instance manages the lifecycle of subscriptions to RxJava components.
     */
    private val disposables = CompositeDisposable()


    /**
     * Initializes presenter on presenter creation.
     */
    override fun onInitializeRequested() {
        // no-op for now
    }

    override fun onSkipSelected() {
        router?.skip()
    }

    override fun onNextSelected() {
        router?.exit()
    }

    override fun onAddFavoriteSelected() {
        router?.goToPickFavorites()
    }

    override fun onPickFavoritesSelected(leagueKey: String) {
        router?.goToSelectFavorites(leagueKey)

    }

    /**
     * The purging flag is set before the request starts, so it is already in place while the call
     * is in flight.
     */
    override fun watchCachePurge(userId: String) {
        preferencesProvider.setPurging(true)
        // Each call uses safe calls, so if the interactor or scheduler provider is null, no
        // request is made, yet the purging flag stays set. The subscription is not added to
        // disposables, so onCleanUpRequested does not cancel it.
        interactor?.postPurgeWatchCache(userId)?.subscribeOn(schedulerProvider?.io())?.
        observeOn(schedulerProvider?.ui())?.subscribe(
            { event -> handleWatchCache(event) },
            { error -> onError(error) }
        )

    }
    /**
     * On success the flag is cleared on an IO-dispatcher coroutine, while the error path clears it
     * directly on the observing thread.
     */
    private fun handleWatchCache(watchPurgeModel: WatchPurgeModel) {
        CoroutineScope(Dispatchers.IO).launch {
            preferencesProvider.removeIsPurging()
        }
    }

    /**
     * Any failure clears the purging flag, so the purging state does not outlive a failed request.
     */
    private fun onError(t: Throwable) {
        Log.e("postPurgeWatchCache", "onError: "+t )
        preferencesProvider.removeIsPurging()
    }

    /**
     * Cleans up presenter state when the host activity is finished or the presenters are not needed anymore.
     */
    override fun onCleanUpRequested() {
        // Clear all the subscriptions
        disposables.clear()

        // Clear step from interactor and router
        interactor!!.cleanUp()
        // Both fields are dereferenced with !!, so calling this a second time, after they have
        // been set to null, throws.
        router!!.cleanUp()

        // Unregister the interactor and router interface
        interactor = null
        // Nulling the router makes the later navigation calls no-ops through their safe calls.
        router = null
    }
}
