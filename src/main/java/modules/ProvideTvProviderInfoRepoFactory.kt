/*
 * Supplies a new ErrorHandler on every call. The handler needs no dependencies, so each screen
 * that injects it gets its own.
 */
package modules

import com.brideria.nesnplayer.services.api.error.ErrorHandler
import dagger.internal.Factory

/**
 * The parser that turns failed requests into the app's errors (codes and messages the screens
 * show).
 */
class ProvideTvProviderInfoRepoFactory(
    private val module: TvProviderInfoRepoModule
) : Factory<ErrorHandler> {
    override fun get(): ErrorHandler = ErrorHandler()
}
