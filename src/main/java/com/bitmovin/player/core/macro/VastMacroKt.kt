/*
 * Wraps a TrackingParam's name and values in a VastMacro so a macro value provider can read them.
 */
package com.bitmovin.player.core.macro

import com.bitmovin.player.api.advertising.vast.macro.VastMacro
import tracking.TrackingParam

internal fun TrackingParam.toVastMacro(): VastMacro = this.createVastMacro()

private fun TrackingParam.createVastMacro(): VastMacro = VastMacro(name = name, values = values)
