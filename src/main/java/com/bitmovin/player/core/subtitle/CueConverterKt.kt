/*
 * Builds a Media3 cue from a player Cue, copying its layout, size and content through the builder.
 */
package com.bitmovin.player.core.subtitle

import com.bitmovin.player.api.media.subtitle.Cue
import androidx.media3.common.text.Cue as ExoCue

internal fun Cue.toCueSettings(): ExoCue =
    ExoCue.Builder()
        .apply {
            setTextAlignment(textAlignment)
            setPosition(fractionalPosition)
            // Qualified with the extension receiver so the source cue's values are read, not the
            // builder's.
            setPositionAnchor(this@toCueSettings.positionAnchor.value)
            setLine(this@toCueSettings.line, this@toCueSettings.lineType.value)
            setLineAnchor(this@toCueSettings.lineAnchor.value)
            setSize(size)
            setBitmapHeight(bitmapHeight)
            image?.let { setBitmap(it) }
            text?.let { setText(it) }
            // The window color is set only when flagged; otherwise the builder's default stays.
            if (isWindowColorSet) {
                setWindowColor(windowColor)
            }
        }
        .build()
