/*
 * Supplies configuration values from an Android Context and a PlayerConfig: device type,
 * framework, licensing settings, timeouts and buffer defaults. userAgent and framework are
 * computed once at construction, while packageName and minTimeShiftBufferDepth are read again on
 * every access.
 */
package com.bitmovin.player.core.playback

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.playlist.PlaylistOptions
import com.bitmovin.player.base.internal.util.EnvironmentUtil
import com.bitmovin.player.core.detection.FlutterDetector
import com.bitmovin.player.core.detection.ReactNativeDetector

internal class PlayerSdkConfig(private val context: Context, override val playerConfig: PlayerConfig) : ConfigService {

    /**
     * Mutable so the options can be replaced after construction; PlaybackController.reset reads
     * replayMode from it.
     */
    override var playlistOptions = PlaylistOptions()
    override val packageName: String get() = context.applicationContext.packageName
    /**
     * Built once as deviceType, a colon and the platform version, e.g. "tv:" followed by that
     * version string.
     */
    override val userAgent = "${getDeviceType()}:${EnvironmentUtil.getPlatformVersion()}"

    override val platform = "android"

    /**
     * The first matching detector check wins, in this order; null when none matches.
     */
    override val framework = if (ReactNativeDetector.hasReactNativePlayerView()) {
        "react-native-bitmovin"
    } else if (ReactNativeDetector.hasReactRootView()) {
        "react-native-other"
    } else if (FlutterDetector.hasFlutterPlugin()) {
        "flutter-bitmovin"
    } else if (FlutterDetector.hasFlutterView()) {
        "flutter-other"
    } else {
        null
    }

    /**
     * A player.licensing.url system property overrides the built-in default.
     */
    override val licensingUrl: String = System.getProperty("player.licensing.url", "https://licensing.example/licensing")
    override val licenseTimeoutSeconds: Double = 30.0

    override val minTimeShiftBufferDepth get() = playerConfig.liveConfig.minTimeShiftBufferDepth

    override val sdkVersion: String get() = "3.75.1"

    override val licenseRequestTimeoutMs: Int = 40000

    override val defaultBufferSeconds = 10.0

    fun getDeviceType(): String {
        // The hardware feature check runs first, so such a device reports "firetv" even in
        // television UI mode.
        if (context.packageManager.hasSystemFeature("amazon.hardware.fire_tv")) {
            return "firetv"
        }

        // `UiModeManager` is used as a fallback/alternative to prefix the platform.
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
        when (uiModeManager?.currentModeType) {
            Configuration.UI_MODE_TYPE_TELEVISION -> return "tv"
            Configuration.UI_MODE_TYPE_CAR -> return "car"
            Configuration.UI_MODE_TYPE_WATCH -> return "watch"
        }

        // A missing UiModeManager or any other mode type ends here.
        return "generic"
    }
}
