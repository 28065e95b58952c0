/*
 * Each call to get returns a new DialogProvider built with no dependencies, so no two callers
 * share one.
 */
package modules

import com.brideria.nesnplayer.providers.DialogProvider
import dagger.internal.Factory

/**
 * The progress dialog shown while a screen waits for the back end.
 */
class ProvideSessionFactory(
    private val module: UserModelRepoModule
) : Factory<DialogProvider> {
    override fun get(): DialogProvider = DialogProvider()
}
