/*
 * Configures casting and exposes the calls that start and stop it. For each source, the optional
 * MediaInfoConfigurator maps a SourceConfig to a GoogleCastMediaInfoConfig. The three credential
 * flags are set one by one for manifest, segment and DRM license requests.
 */
package com.bitmovin.player.api.casting

import com.bitmovin.player.api.source.SourceConfig

/**
 * Casting: whether it is on, the receiver's stylesheet, custom receiver settings, which requests
 * the receiver sends with credentials, and a callback that shapes the media info of a source.
 */
data class RemoteControlConfig(
    var receiverStylesheetUrl: String? = null,
    var customReceiverConfig: Map<String, String> = emptyMap(),
    var isCastEnabled: Boolean = true,
    var sendManifestRequestsWithCredentials: Boolean = false,
    var sendSegmentRequestsWithCredentials: Boolean = false,
    var sendDrmLicenseRequestsWithCredentials: Boolean = false,
    var onConfigureMediaInfo: MediaInfoConfigurator? = null,
)

/**
 * Gives the cast media info settings of a source; null keeps the defaults.
 */
fun interface MediaInfoConfigurator {
    fun onConfigure(sourceConfig: SourceConfig): GoogleCastMediaInfoConfig?
}

/**
 * The cast media info settings of a source.
 */
data class GoogleCastMediaInfoConfig(val mediaType: GoogleCastMediaType = GoogleCastMediaType.Generic)

/**
 * A GoogleCastMediaInfoConfig built without an argument uses Generic.
 */
enum class GoogleCastMediaType {
    Generic,
    Movie,
    TvShow,
    MusicTrack,
}

/**
 * Starts and stops casting.
 */
interface RemoteControlApi {
    /**
     * Read-only here, so callers can check both flags but cannot set them.
     */
    val isCastAvailable: Boolean
    val isCasting: Boolean

    fun castVideo()
    fun castStop()
}
