/*
 * Creates the provider page's interactor, typed as auth.picker.MvpdPresenter, and sets its sign-in
 * and provider-list fields.
 */
package picker

import auth.picker.MvpdPresenter
import com.brideria.nesnplayer.auth.VideoAuth
import com.brideria.nesnplayer.auth.api.models.TvProvider
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The non-premium provider page's interactor (auth.picker.MvpdPresenter): the TV-provider sign-in
 * and the providers of the remote configuration.
 */
class MvpdInteractorFactory(
    private val videoAuthProvider: Provider<VideoAuth>,
    private val tvProviderListProvider: Provider<List<TvProvider>>
) : Factory<MvpdPresenter> {
    /**
     * The fields are assigned after construction, so the returned interactor always has both set.
     * Each call returns a new instance.
     */
    override fun get(): MvpdPresenter {
        val interactor = MvpdPresenter()
        interactor.videoAuth = videoAuthProvider.get()
        interactor.tvProviderList = tvProviderListProvider.get()
        return interactor
    }
}
