/*
 * Builds a new MainInteractor on each get and sets its four API clients as properties, each
 * resolved from its provider at that moment, so interactors share an instance only when a provider
 * returns a shared one.
 */
package ui.main.routing

import app.config.ConfigApi
import com.brideria.nesnplayer.services.api.nesn.IrisTvApi
import com.brideria.nesnplayer.services.api.nesn.TvScheduleApi
import com.brideria.nesnplayer.services.api.nesn.VideoApi
import com.brideria.nesnplayer.ui.main.MainInteractor
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The main screen's interactor (MainInteractor): the TV schedules, on-demand videos and
 * recommendations that the main screen and its watch page read, and the remote configuration.
 */
class MainDataFactory(
    private val irisTvApiProvider: Provider<IrisTvApi>,
    private val tvScheduleApiProvider: Provider<TvScheduleApi>,
    private val videoApiProvider: Provider<VideoApi>,
    private val configApiProvider: Provider<ConfigApi>
) : Factory<MainInteractor> {
    override fun get(): MainInteractor {
        // The interactor holds no APIs until these assignments finish, so nothing should call it
        // before get returns.
        val interactor = MainInteractor()
        interactor.irisTvContent = irisTvApiProvider.get()
        interactor.tvSchedule = tvScheduleApiProvider.get()
        interactor.vodApi = videoApiProvider.get()
        interactor.configApi = configApiProvider.get()
        return interactor
    }
}
