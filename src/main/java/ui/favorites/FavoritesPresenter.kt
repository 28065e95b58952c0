package ui.favorites

import android.annotation.SuppressLint
import android.util.Log
import app.auth.dtc.SimpleConsumer
import app.rx.observers.ResultHandler
import app.settings.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FavoritesPresenter : FavoritesPresenterContract {
    var model: FavoritesModel? = null
    var view: FavoritesNavigation? = null
    var schedulers: app.schedule.Schedulers? = null
    lateinit var preferencesProvider: AppPreferences

    @SuppressLint("CheckResult")
    override fun purgeWatchCache(key: String) {
        preferencesProvider.preferences.edit().putBoolean("pref_is_purging", true)
            .apply()
        this.model?.requestWatchCachePurge(key)
            ?.subscribeOn(schedulers?.io2())
            ?.observeOn(schedulers?.computation())
            ?.subscribe(ResultHandler(CallbackConsumer(0, onSuccess = {
                CoroutineScope(Dispatchers.IO).launch {
                    preferencesProvider.preferences.edit()
                        .remove("pref_is_purging").apply()
                }

            }), SimpleConsumer(1) {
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
}
