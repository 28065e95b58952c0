package com.bitmovin.player.api.vr.orientation

import kotlinx.serialization.Serializable

/**
 * A direction to look at, as angles in degrees.
 */
@Serializable
data class ViewingDirection(val pitch: Double, val roll: Double, val yaw: Double)

/**
 * A turn of the view: [x] along the yaw, [y] along the pitch and [phi] along the roll.
 */
@Serializable
data class Vector3(val x: Double, val y: Double, val phi: Double)

/**
 * A source of viewing directions, such as the gyroscope or touch input.
 */
interface OrientationProvider
