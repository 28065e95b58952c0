/*
 * Source error codes: general at 2000, input and connection problems from 2100, and DRM problems
 * from 2200.
 */
package com.bitmovin.player.api.deficiency

/**
 * Error codes of a source.
 */
enum class SourceErrorCode(override val value: Int) : ErrorCode {
    General(2000),
    Io(2100),
    ConnectionFailed(2101),
    ConnectionTimeout(2102),
    HttpStatusCode(2103),
    ClearTextConnection(2104),
    DrmGeneral(2200),
    DrmUnsupported(2201),
    DrmRequestFailed(2202),
    DrmKeyExpired(2203),
}
