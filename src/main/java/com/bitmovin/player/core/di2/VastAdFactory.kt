/*
 * Assembles the VAST ad client and the internal advertising settings from PlayerConfig.
 * createVastAdProvider builds a chain in which one HTTP client and one macro replacer feed both
 * the loading parser and the tracking provider, and the wrapper resolver reuses that loading
 * parser. createAdConfig and createMacroValueProvider only copy or merge fields of the config.
 */
package com.bitmovin.player.core.di2

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.core.advertising.InternalAdConfig
import com.bitmovin.player.core.advertising2.VastMacroConfig
import com.bitmovin.player.core.ads2.merge
import app.types.DefaultVastWrapperResolver
import tracking.VastMacroProvider
import replacer.VastMacroReplacer
import vast.VastAdProvider

internal abstract class VastAdFactory {
    companion object VastAdFactoryCompanion {
        fun createVastAdProvider(vastMacroProvider: VastMacroProvider): VastAdProvider {
            val parser = app.types.VastParser()

            val util = vast.HttpClient()

            // The replacer fills macros from a fresh MacroEnvironment plus the caller's provider.
            // Because the same instance goes to loading and to tracking, both substitute macros
            // alike.
            val macroReplacer = VastMacroReplacer(
                environment = replacer.MacroEnvironment(),
                macroProvider = vastMacroProvider,
            )
            val vastLoadingParser = app.types.DefaultVastLoadingParser(util, parser, macroReplacer)
            val wrapperResolver = DefaultVastWrapperResolver(vastLoadingParser)
            val trackingProvider = app.types.VastTrackingProvider(util, macroReplacer)

            return app.types.DefaultVastClient(vastLoadingParser, wrapperResolver, trackingProvider)
        }

        fun createAdConfig(playerConfig: PlayerConfig): InternalAdConfig {
            val adConfig = playerConfig.advertisingConfig
            val companionAds = adConfig.companionAdContainers
            val preventAdsWhileCasting = playerConfig.tweaksConfig.discardAdsWhileCasting
            // The discard flag comes from tweaksConfig rather than the advertising config, while
            // merge builds the IMA settings from the whole advertising config.
            val imaConfig = merge(adConfig)
            return InternalAdConfig(
                companionAdContainers = companionAds,
                discardAdsWhileCasting = preventAdsWhileCasting,
                imaConfig = imaConfig,
            )
        }

        fun createMacroValueProvider(playerConfig: PlayerConfig): VastMacroConfig {
            return VastMacroConfig(macroValueProvider = playerConfig.advertisingConfig.bitmovin.macro.macroValueProvider)
        }
    }
}
