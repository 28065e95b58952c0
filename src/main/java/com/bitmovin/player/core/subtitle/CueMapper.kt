/*
 * Converts a media3 subtitle cue into the player's Cue, stamping it with a caller-given start time
 * and filling unset layout values with defaults. toCue is the entry point. buildCue resolves line,
 * position and size, where -Float.MAX_VALUE marks a value as unset, and passes any text on both as
 * plain text and as HTML.
 */
package com.bitmovin.player.core.subtitle

import android.text.SpannableString
import com.bitmovin.player.api.media.subtitle.Cue
import android.text.Html as HtmlConverter
import androidx.media3.common.text.Cue as SubtitleCue

internal fun SubtitleCue.toCue(start: Double) = buildCue(this, start)

private fun buildCue(
    cue: SubtitleCue,
    start: Double,
): Cue {
    // Line, line type and line anchor are vars because an unset line replaces all three together.
    var line = cue.line
    var lineType = Cue.LineType.fromValue(cue.lineType)
    var lineAnchor = Cue.AnchorType.fromValue(cue.lineAnchor)
    var positionAnchor = Cue.AnchorType.fromValue(cue.positionAnchor)

    // An unset line (-Float.MAX_VALUE) places the cue at a fixed fraction near the bottom
    if (line == -Float.MAX_VALUE) {
        lineAnchor = SubtitleDefaults.DEFAULT_ANCHOR
        lineType = Cue.LineType.LineTypeFraction
        line = 0.85f
    }

    var position = cue.position
    // An unset position becomes 0.5 with the default anchor type, while a set value such as 0.2
    // keeps the cue's own anchor.
    if (position == -Float.MAX_VALUE) {
        positionAnchor = SubtitleDefaults.DEFAULT_ANCHOR_TYPE
        position = 0.5f
    }

    var size = cue.size
    // Size defaults to 1.0 only when the cue has a bitmap, so a cue without one keeps
    // -Float.MAX_VALUE.
    if (cue.hasCueText() && size == -Float.MAX_VALUE) {
        size = 1.0f
    }

    val text = cue.text
    val htmlText = text?.toHtmlString()

    // Arguments are positional, so their order must match the Cue constructor.
    return Cue(
        start,
        0.0,
        text?.toString(),
        htmlText,
        cue.bitmap,
        cue.textAlignment,
        line,
        lineType,
        lineAnchor,
        position,
        positionAnchor,
        size,
        cue.bitmapHeight,
        cue.windowColorSet,
        cue.windowColor,
        Cue.VerticalType.fromValue(cue.verticalType),
    )
}

private fun SubtitleCue.hasCueText(): Boolean {
    return bitmap != null
}

private fun CharSequence.toHtmlString(): String {
    // The SpannableString wrapper lets Html.toHtml turn the text's styling spans into markup.
    return HtmlConverter.toHtml(SpannableString(this), 0)
}
