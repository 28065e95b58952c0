package com.bitmovin.player.core.file

import java.io.File

/**
 * Wraps the file in a new DrmLicenseFile on every call, with no caching.
 */
internal fun create(file: File): DrmLicenseFile {
    return DrmLicenseFile(file)
}
