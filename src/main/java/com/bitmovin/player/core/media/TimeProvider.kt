/*
 * Supplies a current time and an epoch offset, both as Long values.
 */
package com.bitmovin.player.core.media

internal interface TimeProvider {
    val currentTime: Long
    val epochOffset: Long
}
