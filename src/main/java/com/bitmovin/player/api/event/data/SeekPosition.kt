package com.bitmovin.player.api.event.data

import com.bitmovin.player.api.source.Source

/**
 * A position in the playlist: the [time] in seconds within [source].
 */
data class SeekPosition(val source: Source, val time: Double)
