/*
 * Text track option entry for offline content. It adds no fields of its own to
 * OfflineOptionEntryBase.
 */
package com.bitmovin.player.core.offline4

import androidx.media3.common.StreamKey
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import com.bitmovin.player.api.offline.options.TextOfflineOptionEntry

/**
 * Every field and the action check come from the base class; this type only marks the entry as
 * text.
 */
internal class TextOfflineOptionEntryImpl(
    id: String?,
    bitrate: Int,
    mimeType: String?,
    codecs: String?,
    language: String?,
    streamKey: StreamKey,
    state: OfflineOptionEntryState,
) : TextOfflineOptionEntry,
    OfflineOptionEntryBase(id, bitrate, mimeType, codecs, language, streamKey, state)
