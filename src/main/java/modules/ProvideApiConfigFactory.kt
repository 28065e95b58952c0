/*
 * Builds a new AppConfig on each get, passing only the server client id.
 */
package modules

import android.content.Context
import app.config2.AppConfig
import com.brideria.nesnplayer.R
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The app's configuration: the base URLs of its services, which follow the setting backend.url
 * (see AppConfig) and otherwise the remote configuration; the Google sign-in client id is the
 * app's web client id from its Google services resources.
 */
class ProvideApiConfigFactory(
    private val module: UserModelRepoModule,
    private val applicationProvider: Provider<*>
) : Factory<AppConfig> {
    /**
     * The provider's object is cast to Context to read the string resource. A provider that yields
     * anything else makes the cast throw ClassCastException.
     */
    override fun get(): AppConfig =
        AppConfig(serverClientId = (applicationProvider.get() as Context).getString(R.string.default_web_client_id))
}
