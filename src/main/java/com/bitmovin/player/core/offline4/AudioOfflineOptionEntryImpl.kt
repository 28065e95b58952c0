/*
 * Audio option entry for offline content. It adds channel count and sample rate to the shared
 * fields and action checks of OfflineOptionEntryBase.
 */
package com.bitmovin.player.core.offline4

import androidx.media3.common.StreamKey
import com.bitmovin.player.api.offline.options.AudioOfflineOptionEntry
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState

/**
 * All fields except channelCount and sampleRate are stored by the base class.
 */
internal class AudioOfflineOptionEntryImpl(
    id: String?,
    bitrate: Int,
    mimeType: String?,
    codecs: String?,
    language: String?,
    override val channelCount: Int,
    override val sampleRate: Int,
    streamKey: StreamKey,
    state: OfflineOptionEntryState,
) : AudioOfflineOptionEntry,
    OfflineOptionEntryBase(id, bitrate, mimeType, codecs, language, streamKey, state)
