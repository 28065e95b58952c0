/*
 * Holds helpers for the IMA ads controller. The internal functions are thin wrappers over private
 * implementations for emitting the manifest-load event, configuring rendering settings and
 * building companion ad slots. The file also shares one logger with the controller.
 */
package com.bitmovin.player.core.ads2

import com.bitmovin.player.api.advertising.CompanionAdContainer
import com.bitmovin.player.api.advertising.ima.ImaUiElement
import com.bitmovin.player.api.advertising.ima.ImaUiType
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.advertising.ScheduledAdItem
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.media.ManifestMimeType
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings
import com.google.ads.interactivemedia.v3.api.CompanionAdSlot
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The logger is named after ImaAdsController, so log lines from these helpers share the
 * controller's category.
 */
private val logger: Logger by lazy { LoggerFactory.getLogger(ImaAdsController::class.java) }

internal fun notifyAdManifestLoad(scheduledAdItem: ScheduledAdItem, eventEmitter: PlayerEventEmitter) =
    emitAdManifestLoad(scheduledAdItem, eventEmitter)

internal fun imaAdsLogger(): Logger = logger

internal fun configureRenderingSettings(
    adsRenderingSettings: AdsRenderingSettings,
    imaUiElements: List<ImaUiElement>?,
    imaUiType: ImaUiType,
) = applyRenderingSettings(adsRenderingSettings, imaUiElements, imaUiType)

internal fun createCompanionSlots(containers: List<CompanionAdContainer>) =
    createCompanionSlotList(containers)

/**
 * A fresh config with a null tag type is stored on the item before it is emitted, so listeners see
 * the same object as adConfig. onAdsManagerLoaded later replaces it.
 */
private fun emitAdManifestLoad(page: ScheduledAdItem, eventEmitter: PlayerEventEmitter) {
    val adEvent = AdBreakConfig2(page, null)
    page.adConfig = adEvent
    eventEmitter.emit(PlayerEvent.AdManifestLoad(adEvent, null))
}

private fun applyRenderingSettings(
    adsRenderingSettings: AdsRenderingSettings,
    imaUiElements: List<ImaUiElement>?,
    imaUiType: ImaUiType,
) {
    adsRenderingSettings.apply {
        // Lists the DASH, HLS and several video and audio container MIME types, which are the only
        // media file types IMA may choose from.
        mimeTypes = listOf(
            ManifestMimeType.Dash.mimeType,
            ManifestMimeType.Hls.mimeType,
            ManifestMimeType.VideoMimeType.Mp4.mimeType,
            ManifestMimeType.VideoMimeType.WebM.mimeType,
            ManifestMimeType.VideoMimeType.H263.mimeType,
            ManifestMimeType.AudioMimeType.Mp4.mimeType,
            ManifestMimeType.AudioMimeType.Mpeg.mimeType,
        )
        // The IMA UI is disabled only for ImaUiType.Disabled, and every other type leaves it
        // enabled.
        disableUi = imaUiType == ImaUiType.Disabled
        // A null list leaves IMA's default UI elements unchanged, while an empty list sets an
        // empty set. Duplicate elements collapse in toSet.
        if (imaUiElements != null) {
            setUiElements(imaUiElements
                .map { it.toUiElement() }
                .toSet())
        }
    }
}

private fun createCompanionSlotList(
    containers: List<CompanionAdContainer>,
): List<CompanionAdSlot> {
    val slots = mutableListOf<CompanionAdSlot>()
    // One slot is created per container, in the same order. An empty container list gives an empty
    // slot list.
    containers.forEach { container ->
        slots.add(
            ImaSdkFactory.getInstance().createCompanionAdSlot().apply {
                setContainer(container.container)
                setSize(container.width, container.height)
            },
        )
    }

    return slots
}
