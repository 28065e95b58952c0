/*
 * Compares a period id's playlist part with a PlaylistUid, and its source part with anything else,
 * including null.
 */
package com.bitmovin.player.core.source

internal fun CombinedPeriodId.matches(other: TimelineUid?): Boolean {
    return when (other) {
        is TimelineUid.PlaylistUid -> this.playlist == other

        else -> this.source == other
    }
}
