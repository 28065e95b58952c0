/*
 * Helpers that turn multi-valued response headers into single strings, pull bytes out of a media3
 * DataSource and narrow a Long to an Int. The internal functions are thin public faces over
 * private workers. One worker reads an exact byte count into a fixed array; the other reads until
 * the source is drained, growing its buffer in 2048-byte steps.
 */
package com.bitmovin.player.core.datasource2

import androidx.media3.datasource.DataSource

internal fun Map<String, List<String>>.convertHeaders(): Map<String, String> {
    return toSingleValueHeaders()
}

internal fun DataSource.readBytes(length: Int): ByteArray {
    return readFully(length)
}

internal fun DataSource.readAll(): ByteArray {
    return readAllBytes()
}

/**
 * Returns the Int value when the Long fits; otherwise it returns what fallback gives, and the
 * fallback may also throw.
 */
internal fun Long.toIntOrElse(fallback: () -> Int): Int = clampToInt(fallback)

private fun Map<String, List<String>>.toSingleValueHeaders(): Map<String, String> {
    // Each header's values are joined with a comma, so ["a", "b"] becomes "a,b".
    return map { (key, values) -> key to values.joinToString(separator = ",") }.toMap()
}

private fun DataSource.readFully(length: Int): ByteArray {
    // The array always has the requested length; if the input ends early, the unfilled tail stays
    // zero.
    val buffer = ByteArray(length)
    var totalBytesRead = 0
    while (totalBytesRead < length) {
        val bytesRead = read(buffer, totalBytesRead, length - totalBytesRead)
        if (bytesRead == -1) {
            break
        }
        totalBytesRead += bytesRead
    }
    return buffer
}

private fun DataSource.readAllBytes(): ByteArray {
    val chunkSize = 2048
    var buffer = ByteArray(chunkSize)
    var totalBytesRead = 0
    while (true) {
        // Each read fills only the free space after the bytes already held.
        val bytesRead = read(buffer, totalBytesRead, buffer.size - totalBytesRead)
        // Stop at the end of the input or when nothing more was read
        if (bytesRead == -1 || bytesRead == 0) {
            break
        }
        totalBytesRead += bytesRead
        // Example: after reading 2048 bytes into a 2048-byte buffer, it grows to 4096 before the
        // next read.
        buffer = buffer.maybeGrow(totalBytesRead, chunkSize)
    }
    // Trims the spare capacity, so 3000 bytes read yields a 3000-byte array.
    return if (totalBytesRead == 0) ByteArray(0) else buffer.copyOfRange(0, totalBytesRead)
}

/**
 * Grows the buffer if the total bytes read have reached the buffer size.
 * The buffer is expanded by the chunk size.
 */
private fun ByteArray.maybeGrow(totalBytesRead: Int, chunkSize: Int): ByteArray {
    if (size == totalBytesRead) {
        val newBuffer = ByteArray(size + chunkSize)
        copyInto(newBuffer, endIndex = totalBytesRead)
        return newBuffer
    } else {
        return this
    }
}

/**
 * Example: 3_000_000_000L is above Int.MAX_VALUE (2147483647), so fallback runs.
 */
private fun Long.clampToInt(fallback: () -> Int): Int = if (this in Int.MIN_VALUE..Int.MAX_VALUE) toInt() else fallback()
