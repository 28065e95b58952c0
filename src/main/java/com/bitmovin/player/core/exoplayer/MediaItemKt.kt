/*
 * Returns the item's String tag, throwing NullPointerException when no configuration or String tag
 * exists.
 */
package com.bitmovin.player.core.exoplayer

import androidx.media3.common.MediaItem

internal val MediaItem.sourceId: String
    get() = localConfiguration?.tag as? String
        ?: throw NullPointerException("MediaItem has no source ID attached as a tag")
