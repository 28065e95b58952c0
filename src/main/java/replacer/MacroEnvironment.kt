/*
 * Builds the default macros afresh on each call, so every URL gets a new random eight-digit cache
 * buster and a new timestamp.
 */
package replacer

import tracking.TrackingParam
import kotlin.random.Random

/**
 * The macros that every VAST request and tracking URL may carry: a cache buster and a timestamp.
 */
class MacroEnvironment {
    fun params(): Set<TrackingParam> = setOf(
        TrackingParam.CacheBustingParam(Random.nextInt(10000000, 100000000)),
        TrackingParam.TimestampParam()
    )
}
