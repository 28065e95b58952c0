/*
 * Holds the serializable form of an advertising configuration: an ad schedule written through
 * ScheduleSurrogateSerializer and an optional list of IMA UI elements.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.ima.ImaUiElement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bitmovin.player.json.serializers.AdvertisingConfigSurrogate")
internal data class AdvertisingConfigSurrogate(
    @Serializable(with = ScheduleSurrogateSerializer::class)
    val schedule: ScheduleSurrogate,
    val imaUiElements: List<ImaUiElement>?
)
