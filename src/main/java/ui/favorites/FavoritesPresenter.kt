/*
 * Relays user actions from the favourites screens to the navigator and runs the watch cache purge
 * through the model. A pref_is_purging preference is set to true before the request and removed
 * when the request succeeds or fails. Cleanup refreshes the model, reloads the view and then drops
 * both references, after which navigation actions do nothing. The FavoritesContract.Presenter
 * methods forward to the matching actions here.
 */
package ui.favorites

import android.annotation.SuppressLint
import android.util.Log
import app.auth.dtc.SimpleConsumer
import app.settings.AppPreferences
import com.brideria.nesnplayer.ui.main.account.profile.favorite.FavoritesContract
import io.reactivex.internal.observers.ConsumerSingleObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FavoritesPresenter : FavoritesPresenterContract, FavoritesContract.Presenter {
    var model: FavoritesModel? = null
    var view: FavoritesNavigation? = null
    var schedulers: app.schedule.Schedulers? = null
    /**
     * Must be assigned before purgeWatchCache, which writes to it first.
     */
    lateinit var preferencesProvider: AppPreferences

    @SuppressLint("CheckResult")
    override fun purgeWatchCache(key: String) {
        preferencesProvider.preferences.edit().putBoolean("pref_is_purging", true)
            .apply()
        // The request runs on the io scheduler, and its outcome is handled on the computation
        // scheduler.
        this.model?.requestWatchCachePurge(key)
            ?.subscribeOn(schedulers?.io())
            ?.observeOn(schedulers?.computation())
            ?.subscribe(ConsumerSingleObserver(CallbackConsumer(0, onSuccess = {
                CoroutineScope(Dispatchers.IO).launch {
                    preferencesProvider.preferences.edit()
                        .remove("pref_is_purging").apply()
                }

            }), SimpleConsumer(1) {
                // On error the failure is logged and the flag is removed directly on the observing
                // thread.
                Log.e("postPurgeWatchCache", "onError: $it")
                preferencesProvider.preferences.edit()
                    .remove("pref_is_purging").apply()
            }))

    }

    override fun onFavoritesPickerRequested() {
        view?.showFavoritesPicker()
    }

    override fun onSkipRequested() {
        view?.skip()
    }

    override fun onLeagueSelected(key: String) {
        view?.showLeaguePicker(key)
    }

    override fun onDoneRequested() {
        view?.finishSetup()
    }

    override fun onPlaybackStart() {
    }

    /**
     * The model is refreshed before it is dropped, and the view is reloaded so it lets go of its
     * activity.
     */
    override fun onPlaybackStop() {
        model?.refresh()
        model = null
        view?.reload()
        view = null
    }

    // The favourites pick page talks to the same presenter through FavoritesContract.Presenter.
    override fun onSkipSelected() = onSkipRequested()
    override fun onNextSelected() = onDoneRequested()
    override fun onAddFavoriteSelected() = onFavoritesPickerRequested()
    override fun onPickFavoritesSelected(leagueKey: String) = onLeagueSelected(leagueKey)
    override fun watchCachePurge(userId: String) = purgeWatchCache(userId)
    override fun onInitializeRequested() = onPlaybackStart()
    override fun onCleanUpRequested() = onPlaybackStop()
}
