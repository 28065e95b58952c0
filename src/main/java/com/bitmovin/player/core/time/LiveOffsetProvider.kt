/*
 * Exposes a read-only target latency and a settable safe live offset.
 */
package com.bitmovin.player.core.time

internal interface LiveOffsetProvider {

    val targetLatency: Double?

    var safeLiveOffset: Double?
}
