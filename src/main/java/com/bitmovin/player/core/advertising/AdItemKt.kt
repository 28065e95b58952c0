/*
 * Extensions on AdItem that turn its position string into seconds within the content and read its
 * client type from its first ad source.
 */
package com.bitmovin.player.core.advertising

import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdSourceType
import java.util.regex.Pattern

internal fun AdItem.resolvePosition(contentDuration: Double?): Double? {
    val validPositionCharsRegex = Pattern.compile("pre|post|[0-9]+%|([0-9]+:)?([0-9]+:)?[0-9]+(\\.[0-9]+)?", Pattern.CASE_INSENSITIVE)
    // Any position that does not match the whole pattern, such as "10s" or an empty string, yields
    // null.
    if (!validPositionCharsRegex.matcher(position).matches()) {
        return null
    }

    if (position.equals("post", ignoreCase = true)) {
        // The result is null when the content duration is unknown.
        return contentDuration
    }

    if (position.equals("pre", ignoreCase = true)) {
        return 0.0
    }

    if (position.endsWith("%")) {
        val markerPercent = position.dropLast(1).toDouble().coerceIn(0.0, 100.0) / 100

        // A percent needs the content duration: for example, "25%" of 200.0 gives 50.0. Without a
        // duration the result is null, except 0%, which always gives 0.0. Values above 100 are
        // capped at the full duration.
        return if (markerPercent == 0.0) 0.0 else contentDuration?.times(markerPercent)
    }

    // A timestamp has at most three colon-separated parts, read as base 60. For example,
    // "1:02:03.5" gives (1*60+2)*60+3.5 = 3723.5, and "90" gives 90.0.
    return position
        .split(":")
        .toTypedArray()
        .takeLast(3)
        .map(String::toDouble)
        .fold(0.0) { acc, next -> acc * 60 + next }
}

/**
 * The client type of the item: the type of its first ad source, or null without sources.
 */
internal fun AdItem.format(): AdSourceType? = sources.firstOrNull()?.type
