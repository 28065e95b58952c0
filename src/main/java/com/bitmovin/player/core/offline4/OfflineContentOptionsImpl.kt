/*
 * Immutable holder for the video, audio and text option lists and an optional thumbnail entry of
 * offline content.
 */
package com.bitmovin.player.core.offline4

import com.bitmovin.player.api.offline.options.AudioOfflineOptionEntry
import com.bitmovin.player.api.offline.options.TextOfflineOptionEntry
import com.bitmovin.player.api.offline.options.VideoOfflineOptionEntry

/**
 * thumbnailOption is null when no thumbnail entry exists; the lists are kept exactly as passed in.
 */
internal class OfflineContentOptionsImpl constructor(
    override val videoOptions: List<VideoOfflineOptionEntry>,
    override val audioOptions: List<AudioOfflineOptionEntry>,
    override val textOptions: List<TextOfflineOptionEntry>,
    override val thumbnailOption: OfflineThumbnailOptionEntry?,
) : OfflineContentOptionsSet
