/*
 * Wires the TV-provider picker's use case by property injection. It creates the use case, then
 * sets the provider list and the sign-in object before handing it out.
 */
package mvpdpicker

import app.zenralix.picker.MvpdAuthUseCaseImpl
import com.brideria.nesnplayer.auth.VideoAuth
import com.brideria.nesnplayer.auth.api.models.TvProvider
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The TV-provider picker's use case: the providers of the remote configuration and the
 * TV-provider sign-in that authenticates the one picked.
 */
class MvpdPickerInteractorFactory(
    private val tvProviderListProvider: Provider<List<TvProvider>>,
    private val videoAuthProvider: Provider<VideoAuth>
) : Factory<MvpdAuthUseCaseImpl> {
    /**
     * Both fields are assigned before the use case is returned, so callers always receive it fully
     * wired. Each call builds a new one.
     */
    override fun get(): MvpdAuthUseCaseImpl {
        val useCase = MvpdAuthUseCaseImpl()
        useCase.tvProviderList = tvProviderListProvider.get()
        useCase.videoAuth = videoAuthProvider.get()
        return useCase
    }
}
