/*
 * Offline error codes: general and download problems use 3000 to 3006, and DRM problems use 3300
 * and 3301.
 */
package com.bitmovin.player.api.deficiency

/**
 * Error codes of the offline module.
 */
enum class OfflineErrorCode(override val value: Int) : ErrorCode {
    General(3000),
    DownloadFailed(3001),
    InsufficientStorage(3002),
    FileAccessDenied(3003),
    FolderLocked(3004),
    DeadLock(3005),
    NoOptionsAvailable(3006),
    DrmGeneral(3300),
    DrmUnsupported(3301),
}
