/*
 * Converts a cast session's fractional volume into a whole-number percentage, clamping to the Int
 * range and rejecting NaN.
 */
package com.bitmovin.player.core.cast

import com.google.android.gms.cast.framework.CastSession

internal object CastVolumeUtil {
    fun getIntegerVolume(castSession: CastSession) =
        castSession.computeIntegerVolume()

    private fun CastSession.computeIntegerVolume(): Int {
        val castVolume = volume

        // For example, a session volume of 0.456 becomes 45.6 and rounds to 46.
        val castVolumePercent = castVolume * 100

        return if (castVolumePercent.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        } else {
            if (castVolumePercent > 2.147483647E9) {
                Int.MAX_VALUE
            } else {
                if (castVolumePercent < -2.147483648E9) Int.MIN_VALUE else Math.round(castVolumePercent).toInt()
            }
        }
    }
}
