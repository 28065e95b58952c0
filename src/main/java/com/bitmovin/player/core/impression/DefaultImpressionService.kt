/*
 * Sends an impression report to a remote endpoint when playback starts, driven by player events.
 * The playing, ad-started, cast-stopped and playlist-transition handlers all go through
 * sendIfNotPending, whose atomic flag allows one request until playback finishes or the playlist
 * transitions. Each request runs in a coroutine on the main scope. A ResponseError result emits an
 * Impression event and replays saved timestamps, an IoFailure saves the timestamp in shared
 * preferences, and any other result is ignored.
 */
package com.bitmovin.player.core.impression

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.on
import com.bitmovin.player.api.event.data.ImpressionData
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.r.isConnectingOrConnected
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.json.JsonMapper
import com.bitmovin.player.core.media.TimeProvider
import com.bitmovin.player.core.playback.ConfigService
import com.bitmovin.player.core.playback.ContentType
import com.bitmovin.player.core.playback.HttpClient
import com.bitmovin.player.core.playback.LicenseKeyHolder
import com.bitmovin.player.core.playback.RequestResult
import com.bitmovin.player.core.playback2.PlaybackState
import com.bitmovin.player.core.playback2.isActive
import com.bitmovin.player.core.state.PlayerStore
import java.net.URL
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class DefaultImpressionService(
    scopeProvider: ScopeProvider,
    private val store: PlayerStore,
    private val eventEmitter: PlayerEventEmitter,
    private val licenseKeyHolder: LicenseKeyHolder,
    private val configService: ConfigService,
    private val sharedPreferences: SharedPreferences,
    private val httpService: HttpClient,
    private val timeProvider: TimeProvider,
) : ImpressionService {

    companion object {
        private const val IMPRESSION_SERVICE_URL = "https://licensing.vendor.example/impression"
        private const val KEY_TIMESTAMPS = "timestamps"
    }

    /**
     * Cancelled in dispose, which also cancels any request coroutine still running.
     */
    private val scope: CoroutineScope = scopeProvider.createMainScope()
    /**
     * Stays true from the first send until onPlaybackFinished or onPlaylistTransition clears it,
     * whatever the request's outcome.
     */
    private val requestPending = AtomicBoolean()
    /**
     * Handlers and onImpressionResponse check this so that work arriving after dispose does
     * nothing.
     */
    private var disposed: Boolean = false

    init {
        requestPending.set(false)
        eventEmitter.on(::onPlaying)
        eventEmitter.on(::onCastStopped)
        eventEmitter.on(::onAdStarted)
        eventEmitter.on(::onPlaybackFinished)
        eventEmitter.on(::onPlaylistTransition)
    }

    private fun sendIfNotPending() {
        // The atomic false-to-true swap lets only one of several near-simultaneous triggers start
        // a request.
        if (!requestPending.compareAndSet(false, true)) {
            return
        }
        sendImpression(null, false)
    }

    /**
     * Synchronized with addStoredTimestamp so that this read-and-clear and that read-and-append
     * cannot interleave and lose entries.
     */
    @Synchronized
    private fun resendStoredImpressions() {
        val storedTimestamps = sharedPreferences.getStringSet(KEY_TIMESTAMPS, HashSet())!!
        // The set is cleared before resending; a replay that fails again with IoFailure is written
        // back by storeImpressionTimestamp.
        sharedPreferences.edit().remove(KEY_TIMESTAMPS).apply()
        for (timestamp in storedTimestamps) {
            // Replays pass true so that onImpressionResponse emits no Impression event for them,
            // and they keep their original time.
            sendImpression(timestamp.toLong(), true)
        }
    }

    override fun dispose() {
        scope.cancel()
        eventEmitter.off(::onPlaying)
        eventEmitter.off(::onCastStopped)
        eventEmitter.off(::onAdStarted)
        eventEmitter.off(::onPlaybackFinished)
        eventEmitter.off(::onPlaylistTransition)
        disposed = true
    }

    private fun onImpressionResponse(data: ImpressionCallData) {
        if (disposed) {
            return
        }
        if (!data.isStoredImpression) {
            eventEmitter.emit(
                PlayerEvent.Impression(
                    ImpressionData(
                        data.version,
                        data.domain,
                        data.key,
                        data.platform,
                    ),
                ),
            )
        }
        // Runs after every ResponseError result, including replays; a later pass finds the set
        // empty unless new failures were stored.
        resendStoredImpressions()
    }

    private fun sendImpression(timestamp: Long?, storedImpression: Boolean) {
        // The payload is built on the calling thread with the current license key, before the
        // coroutine starts.
        val data = with(configService) {
            ImpressionCallData(
                version = sdkVersion,
                domain = packageName,
                key = licenseKeyHolder.key,
                utcTimestamp = timestamp,
                platform = userAgent,
                type = getPlatformTypeAndIntegrationLanguage(),
                isStoredImpression = storedImpression,
            )
        }
        scope.launch {
            val requestResult = runCatching {
                // The system property, when set, replaces the default endpoint.
                val url = URL(System.getProperty("player.impression.url", IMPRESSION_SERVICE_URL))
                val jsonBody = JsonMapper.jsonSerializer.encodeToString(ImpressionCallData.serializer(), data)
                httpService.post(url, ContentType.Json, body = jsonBody)
            }.getOrElse { e ->
                LOG.debug("Could not send impression request. Cause: $e")
                // Any thrown exception, including a bad URL or a serialization error, is mapped to
                // IoFailure, so the timestamp gets stored.
                RequestResult.IoFailure()
            }
            when (requestResult) {
                is RequestResult.ResponseError -> onImpressionResponse(data)
                is RequestResult.IoFailure -> storeImpressionTimestamp(data)
                else -> Unit
            }
        }
    }

    private fun storeImpressionTimestamp(data: ImpressionCallData) {
        // A fresh send has a null timestamp, so the current time is stored; a replay carrying 5000
        // stores 5000 again.
        addStoredTimestamp(
            data.utcTimestamp?.takeIf { it > 0 } ?: timeProvider.currentTime,
        )
    }

    @Synchronized
    @SuppressLint("ApplySharedPref")
    private fun addStoredTimestamp(timestamp: Long) {
        val storedTimestamps = sharedPreferences.getStringSet(KEY_TIMESTAMPS, HashSet())!!
        // Builds a new set instead of changing the one returned by the preferences.
        val newTimestamps = storedTimestamps + timestamp.toString()
        // commit writes synchronously, so the entry is on disk before the coroutine ends.
        sharedPreferences.edit().putStringSet(KEY_TIMESTAMPS, newTimestamps).commit()
    }

    private fun onPlaying(playing: PlayerEvent.Playing) {
        if (disposed) {
            return
        }
        // No send while a remote connection is connecting or connected; onCastStopped covers the
        // send once casting ends.
        if (store.store.remoteConnection.value.isConnectingOrConnected()) {
            return
        }
        sendIfNotPending()
    }

    private fun onCastStopped(stopped: PlayerEvent.CastStopped) {
        if (disposed) {
            return
        }
        // Sends only if local playback is stalled or playing when casting stops.
        if (listOf(PlaybackState.Stalled, PlaybackState.Playing).contains(store.playbackState.playback.value)) {
            sendIfNotPending()
        }
    }

    private fun onAdStarted(started: PlayerEvent.AdStarted) {
        if (disposed) {
            return
        }
        sendIfNotPending()
    }

    private fun onPlaybackFinished(finished: PlayerEvent.PlaybackFinished) {
        if (disposed) {
            return
        }
        // Re-arms sending for the next playback.
        requestPending.set(false)
    }

    private fun onPlaylistTransition(transition: PlayerEvent.PlaylistTransition) {
        if (disposed) {
            return
        }
        requestPending.set(false)
        // The new playlist item gets its own impression right away if playback is already active.
        if (store.playbackState.playback.value.isActive) {
            sendIfNotPending()
        }
    }
}
