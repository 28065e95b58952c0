/*
 * Pairs a source-level period uid with a playlist-level one; create wraps two raw uid objects and
 * takes the playlist uid first.
 */
package com.bitmovin.player.core.source

import com.bitmovin.player.core.source.TimelineUid.PlaylistUid
import com.bitmovin.player.core.source.TimelineUid.SourceUid

internal data class CombinedPeriodId(
    val source: SourceUid,
    val playlist: PlaylistUid
) {
    companion object {
        fun create(playlistUid: Any, sourceUid: Any) =
            CombinedPeriodId(SourceUid(sourceUid), PlaylistUid(playlistUid))
    }
}
