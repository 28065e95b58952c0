/*
 * Holds an integer volume level and a mute flag as separate values.
 */
package com.bitmovin.player.core.r

internal data class Volume(val value: Int, val muted: Boolean)
