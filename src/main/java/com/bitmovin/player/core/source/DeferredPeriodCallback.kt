/*
 * Records onPrepared and onContinueLoadingRequested from a media period until a callback is
 * attached, then replays them and forwards later events directly, always reporting the wrapped
 * mediaPeriod.
 */
package com.bitmovin.player.core.source

import androidx.media3.exoplayer.source.MediaPeriod

internal class DeferredPeriodCallback(private val mediaPeriod: MediaPeriod) : MediaPeriod.Callback {
    private var callback: MediaPeriod.Callback? = null

    private var prepared = false
    private var continueLoadingRequested = false
    private var callbackSet = false

    override fun onContinueLoadingRequested(source: MediaPeriod) {
        continueLoadingRequested = true

        if (callbackSet) {
            callback?.onContinueLoadingRequested(mediaPeriod)
        }
    }

    override fun onPrepared(source: MediaPeriod) {
        prepared = true

        if (callbackSet) {
            callback?.onPrepared(mediaPeriod)
        }
    }

    fun setCallback(callback: MediaPeriod.Callback) {
        this.callback = callback

        if (prepared) {
            callback.onPrepared(mediaPeriod)
        }

        if (continueLoadingRequested) {
            callback.onContinueLoadingRequested(mediaPeriod)
        }

        // This is set only after the replay, so direct forwarding starts once the recorded events
        // have been delivered.
        callbackSet = true
    }
}
