/*
 * Wraps one file in media3's AtomicFile so that every read, write and delete goes through it. read
 * loads the entire content into memory, write replaces it whole, and delete removes the file
 * together with any backup.
 */
package com.bitmovin.player.core.file

import androidx.media3.common.util.AtomicFile
import java.io.File

/**
 * The file that keeps the key set id of a downloaded offline license. Writes go through an
 * [AtomicFile], which keeps a backup of the previous license until a write completes.
 */
internal class DrmLicenseFile(file: File) {
    private val atomicFile = AtomicFile(file)

    /**
     * The stored key set id, or null when none is stored.
     */
    fun read(): ByteArray? = if (atomicFile.exists()) atomicFile.openRead().use { it.readBytes() } else null

    /**
     * Stores [keySetId]; null removes the stored one.
     */
    fun write(keySetId: ByteArray?) {
        if (keySetId == null) {
            delete()
            return
        }
        // The whole id is written in one call between startWrite and endWrite. endWrite closes the
        // stream itself, so the stream must not be closed here first.
        val stream = atomicFile.startWrite()
        stream.write(keySetId)
        atomicFile.endWrite(stream)
    }

    fun delete() = atomicFile.delete()

    /**
     * Nothing stays open between calls, so there is nothing to release.
     */
    fun close() = Unit
}
