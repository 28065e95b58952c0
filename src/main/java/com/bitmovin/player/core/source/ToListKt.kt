/*
 * Copies a track group's formats into a list in index order; an empty group gives an empty list.
 */
package com.bitmovin.player.core.source

import androidx.media3.common.Format
import androidx.media3.common.TrackGroup

internal fun TrackGroup.toList(): List<Format> {
    val outputList = ArrayList<Format>(length)
    repeat(length) {
        outputList.add(getFormat(it))
    }

    return outputList
}
