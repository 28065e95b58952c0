/*
 * Groups the three coroutine dispatchers that components run their work on, so they can be
 * supplied together.
 */
package com.bitmovin.player.base.internal.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * The dispatchers for background work, the main thread and blocking input and output.
 */
interface DispatcherProvider {
    val default: CoroutineDispatcher
    val main: MainCoroutineDispatcher
    val io: CoroutineDispatcher
}
