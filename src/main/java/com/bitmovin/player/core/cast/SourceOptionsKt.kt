/*
 * Gives the cast start offset, or null when it counts from the timeline's end.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.api.source.SourceOptions
import com.bitmovin.player.api.source.TimelineReferencePoint

internal fun SourceOptions.castStartOffset(): Double? = startOffset.takeIf {
    startOffsetTimelineReference != TimelineReferencePoint.End
}
