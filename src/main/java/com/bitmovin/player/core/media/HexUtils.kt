/*
 * Converts hex text to bytes and bytes to unpadded, unwrapped URL-safe Base64.
 */
package com.bitmovin.player.core.media

import android.util.Base64

internal fun ByteArray.toBase64(): String = Base64.encodeToString(
    this,
    Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE,
)

internal fun padHex(hex: String): String {
    return if (hex.length % 2 != 0) "0$hex" else hex
}

internal fun hexToBytes(hex: String): ByteArray {
    if (hex.length % 2 != 0) return byteArrayOf()
    // Two hex digits make one byte: "1f" gives (1 shl 4) + 15 = 31; odd lengths return an empty
    // array, so padHex runs first.
    return ByteArray(hex.length / 2) { i ->
        ((hex[i * 2].toDigit(16) shl 4) + hex[i * 2 + 1].toDigit(16)).toByte()
    }
}

// Returns -1 for characters that are not digits in the given radix
internal fun Char.toDigit(radix: Int): Int = Character.digit(this, radix)
