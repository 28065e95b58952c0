package com.bitmovin.player.casting.data.caf

import com.bitmovin.player.core.drm2.ContentProtectionSystem
import kotlinx.serialization.Serializable

/**
 * The DRM part of the custom data that travels with a media item to the receiver.
 */
@Serializable
data class CafDrmConfig(
    val protectionSystem: ContentProtectionSystem,
    val licenseUrl: String,
    val headers: Map<String, String>,
    val withCredentials: Boolean,
)
