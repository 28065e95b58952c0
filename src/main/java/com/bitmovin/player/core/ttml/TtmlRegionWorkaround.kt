/*
 * Overrides shouldApplyPositioningWorkaround to return whatever the supplied lambda returns,
 * evaluated on every call.
 */
package com.bitmovin.player.core.ttml

import f4.d_2

internal class TtmlRegionWorkaround(private val shouldApplyTtmlRegionWorkaround: () -> Boolean) : d_2() {

    override fun shouldApplyPositioningWorkaround(): Boolean = shouldApplyTtmlRegionWorkaround()
}
