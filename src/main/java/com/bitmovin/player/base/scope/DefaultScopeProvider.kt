/*
 * Builds coroutine scopes on the default, IO or main dispatcher by handing that dispatcher to
 * createScope, which gives every scope its own SupervisorJob, so cancelling one scope leaves the
 * others running.
 */
package com.bitmovin.player.base.scope

import com.bitmovin.player.base.internal.util.DispatcherProvider
import com.bitmovin.player.base.internal.util.ScopeProvider

import kotlinx.coroutines.CoroutineScope

internal class DefaultScopeProvider : ScopeProvider {
    override val dispatchers: DispatcherProvider = DefaultDispatcherProvider()

    override fun createDefaultScope(name: String?): CoroutineScope = createScope(dispatchers.default, name)

    override fun createIoScope(name: String?): CoroutineScope = createScope(dispatchers.io, name)

    override fun createMainScope(name: String?): CoroutineScope = createScope(dispatchers.main, name)
}
