/*
 * Holds the shared "auto" audio quality; the default quality is the very same instance, so a
 * comparison with autoQuality also matches the default.
 */
package com.bitmovin.player.core.audio2

import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.base.internal.Disposable

internal interface AudioQualityDefaults : Disposable {
    companion object {
        @JvmField
        val autoQuality = AudioQuality("auto", "auto", 0, null)

        @JvmField
        val defaultQuality = autoQuality
    }
}
