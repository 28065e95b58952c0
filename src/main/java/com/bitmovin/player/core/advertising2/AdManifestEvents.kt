package com.bitmovin.player.core.advertising2

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ads.DefaultAdBreak
import com.bitmovin.player.core.events.PlayerEventEmitter

internal fun PlayerEventEmitter.emitAdManifestLoad(adBreak: DefaultAdBreak) {
    emitAdManifestLoadEvent(adBreak)
}

/**
 * Emit when a ad manifest download starts.
 */
private fun PlayerEventEmitter.emitAdManifestLoadEvent(adBreak: DefaultAdBreak) {
    // The same break is passed as both event arguments.
    emit(PlayerEvent.AdManifestLoad(adBreak, adBreak))
}

internal fun PlayerEventEmitter.emitAdManifestLoaded(adBreak: BitmovinAdBreak, timeSpent: Long) {
    emitAdManifestLoadedEvent(adBreak, timeSpent)
}

/**
 * Emit when the ad manifest is parsed and ready for processing.
 */
private fun PlayerEventEmitter.emitAdManifestLoadedEvent(adBreak: BitmovinAdBreak, timeSpent: Long) {
    // The break is passed twice, with timeSpent in milliseconds measured from the start of
    // loading.
    emit(PlayerEvent.AdManifestLoaded(adBreak, adBreak, timeSpent))
}
