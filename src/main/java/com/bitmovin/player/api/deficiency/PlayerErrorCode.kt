/*
 * Player error codes: general and license problems in the 1000s, and decoder problems from 1100 to
 * 1104.
 */
package com.bitmovin.player.api.deficiency

/**
 * Error codes of the player.
 */
enum class PlayerErrorCode(override val value: Int) : ErrorCode {
    General(1000),
    LicenseKeyNotFound(1001),
    LicenseAuthenticationFailed(1002),
    DecoderGeneral(1100),
    DecoderInitialization(1101),
    DecodingFailed(1102),
    DecodingUnsupported(1103),
    DecodingExceedsCapabilities(1104),
}
