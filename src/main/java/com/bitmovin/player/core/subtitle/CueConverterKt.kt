package com.bitmovin.player.core.subtitle

import com.bitmovin.player.api.media.subtitle.Cue
import x1.b_2

/**
 * Builds cue settings from a cue; optional image and text are set only when present.
 */
internal fun Cue.toCueSettings(): b_2 =
    b_2.a_2()
        .apply {
            c = textAlignment
            h = fractionalPosition
            i = positionAnchor.value
            e = line
            f = lineType.value
            g = lineAnchor.value
            l = size
            m = bitmapHeight
            image?.let { b = it }
            text?.let { a = it }
            // Window colour is applied only when explicitly set, together with its flag.
            if (isWindowColorSet) {
                o = windowColor
                n = true
            }
        }
        .a()
