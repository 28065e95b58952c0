/*
 * Hands out coroutine scopes that are bound to the default, io or main dispatcher of dispatchers.
 * The name is optional and defaults to null.
 */
package com.bitmovin.player.base.internal.util

import kotlinx.coroutines.CoroutineScope

/**
 * Creates the coroutine scopes that the library's components run in, each on one of the
 * [dispatchers].
 */
interface ScopeProvider {
    val dispatchers: DispatcherProvider

    fun createDefaultScope(name: String? = null): CoroutineScope

    fun createIoScope(name: String? = null): CoroutineScope

    fun createMainScope(name: String? = null): CoroutineScope
}
