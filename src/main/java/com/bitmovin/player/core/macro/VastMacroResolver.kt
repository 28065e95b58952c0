/*
 * Resolves tracking macro values through the optional provider in the macro config, falling back
 * to each parameter's own values. The tracking type picks the macro scope passed to the provider.
 */
package com.bitmovin.player.core.macro

import com.bitmovin.player.api.advertising.vast.macro.VastMacroContext
import com.bitmovin.player.api.advertising.vast.macro.VastMacroScope
import com.bitmovin.player.core.advertising2.VastMacroConfig
import tracking.TrackingParam
import tracking.TrackingType
import tracking.VastMacroProvider

class VastMacroResolver(
    private val macroConfig: VastMacroConfig,
) : VastMacroProvider {
    override fun getMacros(
        macroNames: Set<TrackingParam>,
        context: TrackingType,
    ): Set<TrackingParam> {
        // This when has no else branch, so it must cover every TrackingType; a new type will not
        // compile until it is mapped here.
        val vastMacroScope = when (context) {
            TrackingType.TrackingPixel -> VastMacroScope.TrackingPixel
            TrackingType.VastRequestUrl -> VastMacroScope.RequestUri
        }
        val macroContext = VastMacroContext(vastMacroScope)

        // Each parameter is rebuilt as a CustomParam, whatever its original kind.
        return macroNames.map { trackingParam ->
            val macroValues =
                macroConfig.macroValueProvider?.provideMacroValues(trackingParam.toVastMacro(), macroContext)
                    ?: trackingParam.values
            // Returns a copy so the input set is left unchanged.
            TrackingParam.CustomParam(trackingParam.name, macroValues, trackingParam.contexts)
        }.toSet()
    }
}
