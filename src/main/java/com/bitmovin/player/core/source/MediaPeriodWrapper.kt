/*
 * Exposes the period a wrapper holds and follows nested wrappers to the innermost one: A wrapping
 * B wrapping C yields C.
 */
package com.bitmovin.player.core.source

import androidx.media3.exoplayer.source.MediaPeriod

interface MediaPeriodWrapper {
    val wrappedMediaPeriod: MediaPeriod
    val unwrappedMediaPeriod: MediaPeriod
        get() {
            val wrapped = wrappedMediaPeriod
            return if (wrapped is MediaPeriodWrapper) wrapped.unwrappedMediaPeriod else wrapped
        }
}
