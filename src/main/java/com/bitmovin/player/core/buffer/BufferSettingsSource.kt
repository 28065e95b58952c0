/*
 * Declares a single suspending call that fetches buffer settings and returns nothing.
 */
package com.bitmovin.player.core.buffer

interface BufferSettingsSource {
    suspend fun fetchSettings()
}
