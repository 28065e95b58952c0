package modules

import app.config2.AppConfig
import dagger.internal.Factory

/**
 * The app's configuration: the base URLs of its services, which follow the setting backend.url
 * (see AppConfig) and otherwise the remote configuration.
 */
class ProvideApiConfigFactory(
    private val module: UserModelRepoModule
) : Factory<AppConfig> {
    override fun get(): AppConfig = AppConfig()
}
