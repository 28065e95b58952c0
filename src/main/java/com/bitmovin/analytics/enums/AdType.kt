/*
 * Distinguishes client-side from server-side ads, each with a fixed integer code.
 */
package com.bitmovin.analytics.enums

enum class AdType(val value: Int) {
    CLIENT_SIDE(1),
    SERVER_SIDE(2),
}
