@file:UseContextualSerialization(AdConfig::class, AdBreak::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.advertising.AdConfig
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UseContextualSerialization

/**
 * This [Serializer] is responsible for serializing [PlayerEvent.AdManifestLoaded] events. I.e. they
 * will be serialized into something like:
 * ```
 * {
 *   "adConfig": { ... },
 *   "adBreak": { ... },
 *   "downloadTime": 120
 * }
 * ```
 */
@Serializer(forClass = PlayerEvent.AdManifestLoaded::class)
internal object AdManifestLoadedSerializer : KSerializer<PlayerEvent.AdManifestLoaded>
