/*
 * Exposes the auto placeholder quality as the default, sharing the same instance.
 */
package com.bitmovin.player.core.videoquality

internal object DefaultVideoQuality {
    val defaultQuality = VideoQualityDefaults.autoQuality
}
