/*
 * Sum of the width and height differences; for example, 1920x1080 against 1280x720 gives 640+360 =
 * 1000.
 */
package com.bitmovin.player.core.media

fun Resolution.manhattanDistance(other: Resolution): Int {
    return Math.abs(this.width - other.width) + Math.abs(this.height - other.height)
}
