/*
 * A read-only view of the player's configuration and of derived environment values.
 * playlistOptions is the one writable part and is replaced wholesale through applyOptions.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.playlist.PlaylistOptions

/**
 * The player's configuration and the values derived from it that the services read
 * ([PlayerSdkConfig] is the implementation).
 */
internal interface ConfigService {
    val playerConfig: PlayerConfig

    /**
     * The same configuration as [playerConfig].
     */
    val config: PlayerConfig get() = playerConfig

    /**
     * Every implementer must keep this writable, because applyOptions assigns it.
     */
    var playlistOptions: PlaylistOptions
    val packageName: String
    val userAgent: String
    val platform: String
    val framework: String?
    val licensingUrl: String
    /**
     * The two license timeouts use different units: seconds as a Double here, milliseconds as an
     * Int in licenseRequestTimeoutMs.
     */
    val licenseTimeoutSeconds: Double
    val minTimeShiftBufferDepth: Double
    val sdkVersion: String
    val licenseRequestTimeoutMs: Int
    val defaultBufferSeconds: Double

    /**
     * The options of a newly loaded playlist replace the previous ones.
     */
    fun applyOptions(options: PlaylistOptions) {
        playlistOptions = options
    }
}
