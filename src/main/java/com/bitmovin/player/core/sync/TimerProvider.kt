package com.bitmovin.player.core.sync

import java.util.Timer

/**
 * Provides an instance of [Timer] to be used by a particular consumer.
 */
internal class TimerProvider(private val provideTimer: () -> Timer = { Timer() }) {

    // Invokes the factory on every call, so with the default each caller gets a fresh Timer it is
    // responsible for cancelling.
    fun getTimer(): Timer = provideTimer()
}
