/*
 * Wraps a raw timeline uid so that Pair-shaped playlist uids and other source uids compare as
 * different cases; fromUid picks the case by whether the uid is an android.util.Pair.
 */
package com.bitmovin.player.core.source

import android.util.Pair

internal sealed class TimelineUid {
    companion object {
        fun fromUid(uid: Any): TimelineUid {
            return when (uid) {
                is Pair<*, *> -> PlaylistUid(uid)
                else -> SourceUid(uid)
            }
        }
    }

    data class SourceUid(val uid: Any) : TimelineUid()
    data class PlaylistUid(val uid: Any) : TimelineUid()
}
