/*
 * Bundles the internal ad settings: optional companion ad containers, whether to discard ads while
 * casting, and the IMA configuration.
 */
package com.bitmovin.player.core.advertising

import com.bitmovin.player.api.advertising.CompanionAdContainer
import com.bitmovin.player.core.ads2.InternalImaConfig

internal data class InternalAdConfig(

    val companionAdContainers: List<CompanionAdContainer>?,

    val discardAdsWhileCasting: Boolean,

    val imaConfig: InternalImaConfig,
)
