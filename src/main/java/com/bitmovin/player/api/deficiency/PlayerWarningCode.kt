/*
 * Player warning codes, grouped by tens: general and API usage from 1900, advertising from 1910,
 * and remote playback and casting from 1920.
 */
package com.bitmovin.player.api.deficiency

/**
 * Warning codes of the player.
 */
enum class PlayerWarningCode(override val value: Int) : WarningCode {
    General(1900),
    IncorrectApiUsage(1901),
    FeatureContextuallyUnsupported(1902),
    PlaylistManipulationFailed(1903),
    TargetLatencyTooLowForCurrentNetworkQuality(1904),
    AdvertisingGeneral(1910),
    AdBreakFetchingFailed(1911),
    AdDiscarded(1912),
    DisablingImaUiFailed(1913),
    ApplyingImaUiElementPreferenceFailed(1914),
    RemotePlaybackFailed(1920),
    CastSourceMappingFailed(1921),
}
