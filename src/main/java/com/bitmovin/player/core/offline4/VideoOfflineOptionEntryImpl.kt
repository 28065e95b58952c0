/*
 * Video option entry for offline content. It adds width, height and frame rate to the shared
 * fields and action checks of OfflineOptionEntryBase.
 */
package com.bitmovin.player.core.offline4

import androidx.media3.common.StreamKey
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import com.bitmovin.player.api.offline.options.VideoOfflineOptionEntry

/**
 * width, height and frameRate are the only fields this class stores itself.
 */
internal class VideoOfflineOptionEntryImpl(
    id: String?,
    bitrate: Int,
    mimeType: String?,
    codecs: String?,
    language: String?,
    override val width: Int,
    override val height: Int,
    override val frameRate: Float,
    streamKey: StreamKey,
    state: OfflineOptionEntryState,
) : VideoOfflineOptionEntry,
    OfflineOptionEntryBase(id, bitrate, mimeType, codecs, language, streamKey, state)
