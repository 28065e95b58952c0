/*
 * Maps each quartile to its fraction of the whole, from 0.25 for First up to 1.0 for Completed.
 */
package com.bitmovin.player.core.ads4

internal val Quartile.percentage: Double
    get() {
        return when (this) {
            Quartile.First -> 0.25
            Quartile.Second -> 0.5
            Quartile.Third -> 0.75
            Quartile.Completed -> 1.0
        }
    }
