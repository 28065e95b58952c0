package com.bitmovin.player.core.offline5

import java.io.File

/**
 * Calculates the size of a file or a directory and its contents recursively.
 * For directories, the size is the sum of the sizes of all contained files and subdirectories.
 *
 * @param file The file or directory to calculate the size for.
 * @return The size of the file or directory in bytes.
 */
fun getSize(file: File): Long {
    return getSizeRecursive(file)
}

private fun getSizeRecursive(file: File): Long {
    return when {
        !file.exists() -> {
            0L
        }
        file.isDirectory -> {
            // The directory's own entry length is counted as well as its contents.
            var dirSize = file.length()
            // listFiles() returns null on an I/O error or when access is denied, and that
            // directory then adds only its own length. Symbolic links to directories are followed,
            // so a cycle would recurse without end.
            file.listFiles()?.forEach { dirSize += getSizeRecursive(it) }
            dirSize
        }
        else -> {
            file.length()
        }
    }
}
