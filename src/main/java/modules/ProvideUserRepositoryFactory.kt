/*
 * Assembles a new entitlement manager on every call from four providers: the TV-provider sign-in,
 * the app preferences, the location service and the direct-to-consumer API client.
 */
package modules

import app.auth.dtc.DtcAuthManager
import app.network.DtcApi
import app.playback2.LocationServiceProvider
import app.settings.AppPreferences
import com.brideria.nesnplayer.auth.VideoAuth
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The user's entitlements: TV-provider sign-in, location and the direct-to-consumer subscription
 * (DtcAuthManager).
 */
class ProvideUserRepositoryFactory(
    private val module: UserModelRepoModule,
    private val videoAuthProvider: Provider<VideoAuth>,
    private val preferencesProvider: Provider<AppPreferences>,
    private val locationServiceProvider: Provider<LocationServiceProvider>,
    private val dtcApiProvider: Provider<DtcApi>
) : Factory<DtcAuthManager> {
    /**
     * Each provider is asked once per call, in the order of the constructor's arguments. Whether
     * two managers share these parts depends on how those providers are scoped.
     */
    override fun get(): DtcAuthManager = DtcAuthManager(
        videoAuthProvider.get(),
        preferencesProvider.get(),
        locationServiceProvider.get(),
        dtcApiProvider.get()
    )
}
