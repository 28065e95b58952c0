/*
 * Source warning codes: general and format problems from 2900, subtitle, thumbnail and metadata
 * loading or parsing from 2910, and the DRM security level at 2920.
 */
package com.bitmovin.player.api.deficiency

/**
 * Warning codes of a source.
 */
enum class SourceWarningCode(override val value: Int) : WarningCode {
    General(2900),
    IncorrectApiUsage(2901),
    FeatureContextuallyUnsupported(2902),
    UnsupportedCodecOrFormat(2903),
    MediaFiltered(2904),
    SubtitleLoadingFailed(2910),
    SubtitleParsingFailed(2911),
    ThumbnailLoadingFailed(2912),
    ThumbnailParsingFailed(2913),
    MetadataParsingFailed(2914),
    DrmSecurityLevelEnforcementFailed(2920),
}
