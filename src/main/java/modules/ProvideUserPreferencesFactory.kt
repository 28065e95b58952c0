/*
 * Returns a new LanguageProvider on every call, built without dependencies, so each injection site
 * gets its own.
 */
package modules

import com.brideria.nesnplayer.utilities.resource.LanguageProvider
import dagger.internal.Factory

/**
 * The user's language preference.
 */
class ProvideUserPreferencesFactory(
    private val module: UserModelRepoModule
) : Factory<LanguageProvider> {
    override fun get(): LanguageProvider = LanguageProvider()
}
