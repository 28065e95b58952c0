/*
 * Exposes the current video frame rate and must be disposed after use.
 */
package com.bitmovin.player.core.videoquality

import com.bitmovin.player.base.internal.Disposable

internal interface VideoFrameRateProvider: Disposable {
    val currentVideoFrameRate: Float
}
