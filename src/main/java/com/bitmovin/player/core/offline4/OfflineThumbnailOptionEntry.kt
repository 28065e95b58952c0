package com.bitmovin.player.core.offline4

import com.bitmovin.player.api.offline.options.ThumbnailOfflineOptionEntry

/**
 * Defines a low level interface for `Offline` thumbnails stream entry data.
 */
internal sealed interface OfflineThumbnailOptionEntry : OfflineStreamOptionEntry, ThumbnailOfflineOptionEntry
