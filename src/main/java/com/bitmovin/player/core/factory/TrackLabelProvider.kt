/*
 * Contract deriving a track label from a format and its source type; it may return null.
 */
package com.bitmovin.player.core.factory

import androidx.media3.common.Format
import com.bitmovin.player.api.source.SourceType

internal interface TrackLabelProvider {
    fun getFormatLabel(sourceType: SourceType, format: Format): String?
}
