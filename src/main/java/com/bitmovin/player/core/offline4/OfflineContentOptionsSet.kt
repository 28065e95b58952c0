package com.bitmovin.player.core.offline4

import com.bitmovin.player.api.offline.options.OfflineContentOptions

/**
 * Defines a low level interface for `Offline` content options.
 */
internal sealed interface OfflineContentOptionsSet : OfflineContentOptions
