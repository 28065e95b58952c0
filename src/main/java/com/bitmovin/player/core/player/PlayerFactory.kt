package com.bitmovin.player.core.player

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import com.bitmovin.player.api.Player
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.deficiency.exception.LicenseKeyMissingException
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.base.internal.util.EnvironmentUtil
import com.bitmovin.player.casting.BitmovinCastManager
import com.bitmovin.player.core.ads2.isImaAvailable
import com.bitmovin.player.core.di.AdPlayerFactory
import com.bitmovin.player.core.di.PlayerComponents2
import com.bitmovin.player.core.di.PlayerCore
import com.bitmovin.player.core.exoplayer.ExoPlayerConfig
import com.bitmovin.player.core.playback.PlayerSource
import com.bitmovin.player.core.playback.LicenseKeyHolder

/**
 * Creates a player, choosing the component graph depending on whether it is an ad player,
 * whether casting is enabled and whether IMA is available.
 */
internal fun createPlayer(
    context: Context,
    playerConfig: PlayerConfig,
    isAdPlayer: Boolean = false
): Player {
    // Ad players use a fixed key and skip license lookup. Otherwise the config key wins, then the
    // manifest metadata, and with neither, creation throws.
    val licenseKeyHolder = LicenseKeyHolder(
        key = when {
            isAdPlayer -> "advertising"
            else -> playerConfig.key ?: context.readLicenseKey() ?: throw LicenseKeyMissingException()
        }
    )

    // Cast counts only when the cast manager is initialized and the config enables it; either
    // alone is not enough.
    val isCastEnabled = BitmovinCastManager.isInitialized() && playerConfig.remoteControlConfig.isCastEnabled
    val isImaAvailable = isImaAvailable()

    val exoConfiguration = with(playerConfig.tweaksConfig) {
        ExoPlayerConfig(
            shouldApplyTtmlRegionWorkaround = shouldApplyTtmlRegionWorkaround,
            devicesThatRequireSurfaceWorkaround = devicesThatRequireSurfaceWorkaround,
            preferSoftwareDecoding = when {
                // The else branch is unreachable because the first two branches cover both values
                // of isAdPlayer.
                !isAdPlayer -> preferSoftwareDecoding
                isAdPlayer -> preferSoftwareDecodingForAds
                else -> false
            },
            shouldHandleAudioFocus = playerConfig.playbackConfig.handleAudioFocus,
            shouldHandleWhenAudioBecomingNoisy = playerConfig.playbackConfig.handleAudioBecomingNoisy
        )
    }

    // Ad players always use the ad factory. Otherwise the cast and IMA flags pick one of four
    // branches; each builds the player graph of this library, PlayerComponents2.
    val playerCore: PlayerCore = if (isAdPlayer) {
        val playerFactory = AdPlayerFactory.createPlayerFactory()
        playerFactory.createPlayer(context, playerConfig, licenseKeyHolder, exoConfiguration)
    } else if (!isCastEnabled && !isImaAvailable) {
        val playerGraph = PlayerComponents2.createFactory()
        playerGraph.createExtendedPlayerCore(context, playerConfig, licenseKeyHolder, exoConfiguration)
    } else if (isCastEnabled && !isImaAvailable) {
        val playerComponentFactory = PlayerComponents2.createFactory()
        playerComponentFactory.createExtendedPlayerCore(context, playerConfig, licenseKeyHolder, exoConfiguration)
    } else if (!isCastEnabled && isImaAvailable) {
        val components2Factory = PlayerComponents2.createFactory()
        components2Factory.createExtendedPlayerCore(context, playerConfig, licenseKeyHolder, exoConfiguration)
    } else {
        val playerFactory = PlayerComponents2.createFactory()
        playerFactory.createExtendedPlayerCore(context, playerConfig, licenseKeyHolder, exoConfiguration)
    }

    // The cast fails with ClassCastException if a graph returns a player that is not a
    // PlayerImpl. The core is attached after creation so the player holds its own graph.
    val player = playerCore.player as PlayerImpl
    player.playerComponent = playerCore
    return player
}

/**
 * Any failure here, including a missing package or metadata, becomes null, so the caller falls
 * back to throwing the missing-key exception.
 */
internal fun Context.readLicenseKey(): String? = runCatching {
    // API 33 and above need the ApplicationInfoFlags overload; older builds use the int-flag
    // overload.
    val appInfo = if (EnvironmentUtil.getBuildSdkInt() >= Build.VERSION_CODES.TIRAMISU) {
        packageManager.getApplicationInfo(
            applicationContext.packageName,
            PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
        )
    } else {
        @Suppress("DEPRECATION")
        packageManager.getApplicationInfo(applicationContext.packageName, PackageManager.GET_META_DATA)
    }
    val metaData = appInfo.metaData

    metaData?.getString("BITMOVIN_PLAYER_LICENSE_KEY")
}.getOrNull()

/**
 * Every player made here comes wrapped, so ad callbacks can attach.
 */
fun create(context: Context, playerConfig: PlayerConfig) = PlayerWrapper(
    createPlayer(context, playerConfig, true),
)
