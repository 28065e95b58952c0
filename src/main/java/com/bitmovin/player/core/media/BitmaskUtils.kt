package com.bitmovin.player.core.media

/**
 * True only when every bit of flag is set in this value, so a zero flag always matches.
 */
internal fun Int.hasFlag(flag: Int) = this and flag == flag
