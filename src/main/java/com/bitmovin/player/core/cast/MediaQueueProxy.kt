/*
 * Exposes the receiver's queue by count and by position. getItemAtIndex suspends and can yield
 * null for an index.
 */
package com.bitmovin.player.core.cast

import com.google.android.gms.cast.MediaQueueItem
import java.io.Closeable

/**
 * Read access to the receiver's media queue, item by item; closing it stops listening for updates.
 */
interface MediaQueueProxy : Closeable {
    fun count(): Int

    suspend fun getItemAtIndex(index: Int): MediaQueueItem?
}

/**
 * The name under which the component factory hands out a [MediaQueueProxy].
 */
typealias PlaylistController = MediaQueueProxy
