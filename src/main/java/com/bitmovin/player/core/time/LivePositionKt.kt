/*
 * Converts a window-relative position in microseconds to seconds. VOD windows use a
 * session-relative position, and other windows use a position specific to the source type.
 */
package com.bitmovin.player.core.time

import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.media.usToSeconds

internal fun WindowInformation.getPositionInWindow(
    positionInWindow: Long,
    sourceType: SourceType,
): Double = computePositionInWindow(positionInWindow, sourceType).usToSeconds()

private fun WindowInformation.computePositionInWindow(
    positionInWindow: Long,
    sourceType: SourceType,
): Long {
    return if (isVod) {
        toSessionRelativePosition(positionInWindow)
    } else {
        toPositionForSource(positionInWindow, sourceType)
    }
}
