package com.bitmovin.player.core.media

/**
 * True only when every bit of flag is set in value, so a zero flag always matches.
 */
internal fun hasFlag(value: Int, flag: Int) = value and flag == flag
