/*
 * Pairs a duration with whether it belonged to live content.
 */
package com.bitmovin.player.core.time

internal data class DurationHolder(val duration: Double, val isLive: Boolean)
