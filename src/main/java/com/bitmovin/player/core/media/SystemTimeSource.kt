/*
 * TimeProvider backed by system clocks: epochOffset reads milliseconds since boot, counting sleep,
 * and currentTime reads wall-clock milliseconds.
 */
package com.bitmovin.player.core.media

import android.os.SystemClock

internal class SystemTimeSource : TimeProvider {

    override val epochOffset: Long
        get() = SystemClock.elapsedRealtime()

    override val currentTime: Long
        get() = System.currentTimeMillis()
}
