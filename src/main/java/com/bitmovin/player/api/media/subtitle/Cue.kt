/*
 * Holds one subtitle cue with its text or image and its placement; the nested enums map the
 * integer codes of line type, anchor and vertical direction to named values through fromValue.
 */
package com.bitmovin.player.api.media.subtitle

import android.graphics.Bitmap
import android.text.Layout

/**
 * A subtitle cue from [start] to [end] in seconds, with its text, HTML or image and its layout.
 * Float layout values of -Float.MAX_VALUE are unset.
 */
data class Cue(
    var start: Double,
    var end: Double,
    val text: String? = null,
    val html: String? = null,
    val image: Bitmap? = null,
    val textAlignment: Layout.Alignment? = null,
    val line: Float = -Float.MAX_VALUE,
    val lineType: LineType = LineType.LineTypeUnset,
    val lineAnchor: AnchorType = AnchorType.AnchorTypeUnset,
    val fractionalPosition: Float = -Float.MAX_VALUE,
    val positionAnchor: AnchorType = AnchorType.AnchorTypeUnset,
    val size: Float = -Float.MAX_VALUE,
    val bitmapHeight: Float = -Float.MAX_VALUE,
    val isWindowColorSet: Boolean = false,
    val windowColor: Int = 0,
    val verticalType: VerticalType = VerticalType.VerticalTypeUnset,
) {
    /** How [line] is meant: a fraction of the viewport or a line number. */
    enum class LineType(val value: Int) {
        /**
         * Int.MIN_VALUE marks unset in all three enums, so it cannot clash with a real code.
         */
        LineTypeUnset(Int.MIN_VALUE),
        LineTypeFraction(0),
        LineTypeNumber(1);

        companion object {
            /**
             * Searches values() for a matching code and falls back to unset: fromValue(1) gives
             * LineTypeNumber, and fromValue(7) gives LineTypeUnset.
             */
            @JvmStatic
            fun fromValue(value: Int): LineType = values().firstOrNull { it.value == value } ?: LineTypeUnset
        }
    }

    /** Which point of the cue box sits at its line or position. */
    enum class AnchorType(val value: Int) {
        AnchorTypeUnset(Int.MIN_VALUE),
        AnchorTypeStart(0),
        AnchorTypeMiddle(1),
        AnchorTypeEnd(2);

        companion object {
            /**
             * Same lookup as in LineType: fromValue(2) gives AnchorTypeEnd, and any code outside 0
             * to 2 gives AnchorTypeUnset.
             */
            @JvmStatic
            fun fromValue(value: Int): AnchorType = values().firstOrNull { it.value == value } ?: AnchorTypeUnset
        }
    }

    /** The writing direction of vertical text. */
    enum class VerticalType(val value: Int) {
        VerticalTypeUnset(Int.MIN_VALUE),
        VerticalTypeRightToLeft(1),
        VerticalTypeLeftToRight(2);

        companion object {
            /**
             * No entry has code 0 here, so fromValue(0) gives VerticalTypeUnset, as does any code
             * other than 1 or 2.
             */
            @JvmStatic
            fun fromValue(value: Int): VerticalType = values().firstOrNull { it.value == value } ?: VerticalTypeUnset
        }
    }
}
