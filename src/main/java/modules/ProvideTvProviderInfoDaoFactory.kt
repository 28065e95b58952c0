/*
 * Reads the TV-provider list from the remote configuration each time it is asked, and never
 * throws.
 */
package modules

import com.brideria.nesnplayer.auth.api.models.TvProvider
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig
import com.brideria.nesnplayer.utilities.storage.PreferencesProvider
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The TV providers (MVPDs) the user can sign in with, as the remote configuration lists them; an
 * empty list until the configuration has been loaded.
 */
class ProvideTvProviderInfoDaoFactory(
    private val module: TvProviderInfoRepoModule,
    private val storeProvider: Provider<PreferencesProvider>
) : Factory<List<TvProvider>> {
    /**
     * An exception while reading the configured list becomes an empty list, so callers see no
     * providers instead of a failure. A later call reads the list again.
     */
    override fun get(): List<TvProvider> = try {
        RemoteConfig.mvpdList
    } catch (e: Exception) {
        emptyList()
    }
}
