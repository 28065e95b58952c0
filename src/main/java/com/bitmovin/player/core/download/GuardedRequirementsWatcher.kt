package com.bitmovin.player.core.download

import android.content.Context
import r2.a_2
import r2.b_2

/**
 * A requirements watcher that guards consecutive calls of [start] and [stop]. A repeated [start] without a
 * previous call to [stop] only evaluates the requirements, and [stop] without a preceding call to [start]
 * does nothing.
 */
internal class GuardedRequirementsWatcher(context: Context, listener: b_2.b_3, requirements: a_2) : b_2(context, listener, requirements) {
    private val lock = Any()

    private var started = false

    override fun start(): Int {
        synchronized(lock) {
            // A repeated start returns the current requirement state without registering again
            // with the parent watcher.
            if (started) {
                return requirements.a(context)
            }

            started = true
        }
        // The parent start runs outside the lock, so the lock only guards the started flag.
        return super.start()
    }

    override fun stop() {
        synchronized(lock) {
            // Without this guard, a stop with no matching start would reach the parent stop.
            if (!started) {
                return
            }

            started = false
        }
        return super.stop()
    }
}
