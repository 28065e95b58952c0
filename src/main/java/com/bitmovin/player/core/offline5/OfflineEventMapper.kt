package com.bitmovin.player.core.offline5

import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.deficiency.OfflineErrorCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.event.OfflineEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.offline.OfflineContentManagerListener
import com.bitmovin.player.api.offline.OfflineErrorEvent
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.core.events.OfflineEventEmitter

/**
 * Registers a listener with the given [OfflineEventEmitter] to handle errors occurring for the specified
 * [SourceConfig]. The error events are mapped to their corresponding [ErrorEvent] representations
 * before being delivered to the listener.
 *
 * @receiver The [OfflineEventEmitter] instance to which the error listener will be added.
 * @param sourceConfig The [SourceConfig] associated with the listener.
 * @param listener The [OfflineContentManagerListener] instance to handle the error callbacks.
 */
internal fun OfflineEventEmitter.registerOfflineErrorListener(
    sourceConfig: SourceConfig,
    listener: OfflineContentManagerListener,
) {
    // Every OfflineEvent.Error from this emitter reaches the listener, tagged with the
    // sourceConfig captured here, not one taken from the event.
    on(OfflineEvent.Error::class) {
        val errorEvent = mapErrorEvent(it)

        listener.onError(sourceConfig, errorEvent)
    }
}

/**
 * Maps an internal [OfflineEvent.Error] to its corresponding [ErrorEvent] representation for the public API.
 * DRM errors are reported as source errors, all other errors as offline errors.
 */
private fun mapErrorEvent(offlineError: OfflineEvent.Error): ErrorEvent = when (offlineError.code) {
    // Both DRM codes are moved onto SourceErrorCode and sent as SourceEvent.Error, so listeners
    // can tell DRM failures apart from offline ones by the event type.
    OfflineErrorCode.DrmGeneral ->
        SourceEvent.Error(
            SourceErrorCode.DrmGeneral,
            offlineError.message,
            offlineError.data,
        )
    // Any OfflineErrorCode not listed above falls through to OfflineErrorEvent with its code
    // unchanged, so adding a DRM code here changes which event type listeners get.
    OfflineErrorCode.DrmUnsupported ->
        SourceEvent.Error(
            SourceErrorCode.DrmUnsupported,
            offlineError.message,
            offlineError.data,
        )
    else -> OfflineErrorEvent(
        offlineError.code,
        offlineError.message,
        offlineError.data,
    )
}
