/*
 * Offset for a progress tracking event, as either a time or a fraction.
 */
package com.bitmovin.player.core.ads4

internal sealed class ProgressOffset {
    data class Time(val second: Double) : ProgressOffset()
    data class Fraction(val percentage: Double) : ProgressOffset()
}
