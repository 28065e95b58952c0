package com.bitmovin.player.core.util

/**
 * Whether two optional numbers are the same: both absent, or both present and equal.
 */
internal fun isEqual(first: Double?, second: Double?): Boolean =
    if (first == null || second == null) first == second else first.compareTo(second) == 0
