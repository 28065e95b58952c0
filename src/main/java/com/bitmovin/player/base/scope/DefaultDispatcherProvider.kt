/*
 * Maps each DispatcherProvider slot straight to the matching kotlinx.coroutines Dispatchers
 * singleton, with no wrapping or custom thread pools.
 */
package com.bitmovin.player.base.scope

import com.bitmovin.player.base.internal.util.DispatcherProvider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

internal class DefaultDispatcherProvider : DispatcherProvider {
    override val default: CoroutineDispatcher = Dispatchers.Default
    override val main: MainCoroutineDispatcher = Dispatchers.Main
    override val io: CoroutineDispatcher = Dispatchers.IO
}
