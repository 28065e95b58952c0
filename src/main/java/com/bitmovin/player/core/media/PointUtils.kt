/*
 * Converts an Android Point to a Resolution from its x and y.
 */
package com.bitmovin.player.core.media

import android.graphics.Point

internal fun Point.toSize(): Resolution = createResolution()
private fun Point.createResolution(): Resolution = Resolution(x, y)
