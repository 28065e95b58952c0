/*
 * Arithmetic helpers that build new ViewingDirection values from sums of angles, leaving the
 * receiver unchanged.
 */
package com.bitmovin.player.core.vr

import com.bitmovin.player.api.vr.orientation.Vector3
import com.bitmovin.player.api.vr.orientation.ViewingDirection

/**
 * Maps vector components onto angles: y goes into pitch, phi into roll and x into yaw. For
 * example, a factor of 0.5 with y = 2 adds 1.0 to pitch.
 */
internal fun ViewingDirection.addScaled(other: Vector3, factor: Double): ViewingDirection {
    return ViewingDirection(
        pitch = pitch + factor * other.y,
        roll = roll + factor * other.phi,
        yaw = yaw + factor * other.x,
    )
}

/**
 * Adds two directions angle by angle into a new instance.
 */
internal operator fun ViewingDirection.plus(other: ViewingDirection): ViewingDirection {
    return ViewingDirection(
        pitch = pitch + other.pitch,
        roll = roll + other.roll,
        yaw = yaw + other.yaw,
    )
}

internal fun ViewingDirection.plusAngles(
    pitch: Double,
    roll: Double,
    yaw: Double
): ViewingDirection {
    return ViewingDirection(
        pitch = this.pitch + pitch,
        roll = this.roll + roll,
        yaw = this.yaw + yaw,
    )
}

/**
 * Copies by building a new instance from the three angles.
 */
internal fun ViewingDirection.clone(): ViewingDirection {
    return ViewingDirection(pitch = pitch, roll = roll, yaw = yaw)
}
