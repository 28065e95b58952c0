/*
 * Turns ad items into scheduled ads and builds per-source handler and renderer maps, choosing
 * between a progressive, a Bitmovin and an optional IMA factory by ad source type. When no IMA
 * dependencies are given, IMA items are refused with a warning and the maps have no IMA entry.
 */
package com.bitmovin.player.core.advertising

import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.events.emitFeatureUnsupportedWarning
import com.bitmovin.player.core.events.emitIncorrectApiUsageWarning
import com.bitmovin.player.core.ads2.ImaAdsDependencies
import com.bitmovin.player.core.player.PlayerWrapper
import com.bitmovin.player.core.ads3.AdPlayerFactory

internal class AdItemFactory(
    private val eventEmitter: PlayerEventEmitter,
    private val progressiveAdvertisingFactory: AdPlayerFactory,
    private val bitmovinAdvertisingFactory: com.bitmovin.player.core.advertising2.AdPlayerFactory,
    private val imaAdvertisingFactory: ImaAdsDependencies?,
) : AdManager {

    /**
     * Returns null, after emitting a warning, for UNKNOWN items and for IMA items that cannot be
     * scheduled.
     */
    override fun createScheduledAdItem(adItem: AdItem): ScheduledAdItem? {
        return when (adItem.type) {
            AdSourceType.Progressive -> progressiveAdvertisingFactory.createScheduledAdItem(adItem)

            // The Elvis branch runs both when IMA dependencies are absent and when
            // toScheduledAdItem itself returns null, so either case emits the warning.
            AdSourceType.Ima -> imaAdvertisingFactory?.toScheduledAdItem(adItem) ?: run {
                eventEmitter.emitFeatureUnsupportedWarning(
                    "Cannot schedule Ads of source type IMA " +
                        "without the IMA SDK. ",
                )
                null
            }

            AdSourceType.Bitmovin -> bitmovinAdvertisingFactory.createAdPlayer(adItem)

            AdSourceType.Unknown -> {
                eventEmitter.emitIncorrectApiUsageWarning("Cannot schedule Ads of source type UNKNOWN")
                null
            }
        }
    }

    /**
     * Progressive and Bitmovin keys are always present; the Ima key exists only with IMA
     * dependencies, so an Ima lookup otherwise yields null.
     */
    override fun createAdHandlers(videoAdPlayer: PlayerWrapper): Map<AdSourceType2, AdLoader> = buildMap {
        put(AdSourceType2.Progressive, progressiveAdvertisingFactory.getAdPlayerInfo())
        imaAdvertisingFactory?.let {
            put(AdSourceType2.Ima, it.createImaAdsSession(videoAdPlayer))
        }
        put(AdSourceType2.Bitmovin, bitmovinAdvertisingFactory.getState())
    }

    /**
     * Every renderer is built against the same videoAdPlayer.
     */
    override fun createAdRenderers(videoAdPlayer: PlayerWrapper): Map<AdSourceType2, AdPlayer> = buildMap {
        put(
            AdSourceType2.Progressive,
            progressiveAdvertisingFactory.createAdPlayer(videoAdPlayer),
        )
        imaAdvertisingFactory?.let {
            put(AdSourceType2.Ima, it.createImaAdPlayer(videoAdPlayer))
        }
        put(AdSourceType2.Bitmovin, bitmovinAdvertisingFactory.createAdSession(videoAdPlayer))
    }

    /**
     * Only the IMA dependencies are disposed here.
     */
    override fun dispose() {
        imaAdvertisingFactory?.dispose()
    }
}
