/*
 * Flattens video, audio and text options into one list in that order, leaving out the thumbnail
 * option.
 */
package com.bitmovin.player.core.offline4

import com.bitmovin.player.api.offline.options.OfflineContentOptions
import com.bitmovin.player.api.offline.options.OfflineOptionEntry

internal fun OfflineContentOptions.toEntries(): List<OfflineOptionEntry> = videoOptions + audioOptions + textOptions
