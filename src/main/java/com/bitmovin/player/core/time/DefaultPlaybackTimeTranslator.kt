/*
 * Keeps the store's playback time current by polling one of two time providers. A collector
 * launched on construction watches the remote connection state. On Connected or Disconnected it
 * cancels both polling jobs and starts the matching loop, which dispatches SetPlaybackTime every
 * 25 ms. reset pushes a single time immediately, and dispose cancels the shared scope, after which
 * no further times are dispatched.
 */
package com.bitmovin.player.core.time

import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.r.ConnectionState
import com.bitmovin.player.core.state.PlayerAction
import com.bitmovin.player.core.state.PlayerStore
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Publishes the playback time to the store from the local provider while disconnected and from the
 * remote provider while connected.
 */
internal class DefaultPlaybackTimeTranslator(
    scopeProvider: ScopeProvider,
    private val store: PlayerStore,
    private val localPlaybackTimeProvider: LiveTimeProvider,
    private val remotePlaybackTimeProvider: LiveTimeProvider?,
) : PlaybackTimeTranslator {

    /**
     * Each job is replaced on every matching state change, so only the latest loop of each kind is
     * referenced. In the shown code they are read and written only by the collector.
     */
    private var localJob: Job? = null
    private var remoteJob: Job? = null

    private val scope = scopeProvider.createMainScope()

    init {
        // Switches the playback time source whenever the connection state changes
        scope.launch {
            // Each switch cancels the other source's polling job first, so only one loop
            // dispatches times at a time; other connection states leave the running job unchanged.
            store.store.remoteConnection.flow.collect { connectionState ->
                when (connectionState) {
                    ConnectionState.Connected -> {
                        // Cancelling both before launching means a repeated Connected restarts the
                        // remote loop instead of running two loops in parallel.
                        localJob?.cancel()
                        remoteJob?.cancel()

                        // Runs on the same scope, so dispose cancels the polling job together with
                        // the collector.
                        remoteJob = scope.launch {
                            continuouslyUpdateRemotePlaybackTime()
                        }
                    }
                    ConnectionState.Disconnected -> {
                        remoteJob?.cancel()
                        localJob?.cancel()

                        localJob = scope.launch {
                            continuouslyUpdateLocalPlaybackTime()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Cancelling the scope stops the state collector and any running polling job.
     */
    override fun dispose() {
        scope.cancel()
    }

    /**
     * Dispatches one time right away from the provider matching the current connection state,
     * without waiting for the next poll.
     */
    override fun reset() {
        // Reads the state once; any state other than Connected or Disconnected dispatches nothing.
        when (store.store.remoteConnection.value) {
            ConnectionState.Connected -> {
                // Requires a remote provider whenever the state is Connected.
                val latestPlaybackTime = remotePlaybackTimeProvider!!.currentTime
                store.dispatch(PlayerAction.SetPlaybackTime(latestPlaybackTime))
            }

            ConnectionState.Disconnected -> {
                val latestPlaybackTime = localPlaybackTimeProvider.currentTime
                store.dispatch(PlayerAction.SetPlaybackTime(latestPlaybackTime))
            }
            else -> {}
        }
    }

    private suspend fun continuouslyUpdateLocalPlaybackTime() {
        // Rechecks cancellation each pass; delay also returns early by throwing on cancellation,
        // so the loop ends within one tick.
        while (coroutineContext[Job]?.isActive != false) {
            // The first dispatch comes before any delay, so a switch publishes a time from the new
            // provider at once.
            store.dispatch(PlayerAction.SetPlaybackTime(localPlaybackTimeProvider.currentTime))

            // Polls every 25 ms, about 40 updates per second.
            delay(25)
        }
    }

    private suspend fun continuouslyUpdateRemotePlaybackTime() {
        while (coroutineContext[Job]?.isActive != false) {
            // Same loop as the local one but reads the remote provider, which must be non-null
            // while this runs.
            store.dispatch(PlayerAction.SetPlaybackTime(remotePlaybackTimeProvider!!.currentTime))

            // Uses the same 25 ms period as the local loop, so switching providers keeps the
            // update rate.
            delay(25)
        }
    }
}
