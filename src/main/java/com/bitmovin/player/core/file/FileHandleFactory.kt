package com.bitmovin.player.core.file

import java.io.File

/**
 * Wraps the file in a new FileHandle on every call, with no caching.
 */
internal fun create(file: File): FileHandle {
    return FileHandle(file)
}
