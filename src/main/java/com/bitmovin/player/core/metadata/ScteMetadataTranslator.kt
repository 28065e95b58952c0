/*
 * For one source, reacts to each non-null window information update by reading that source's HLS
 * media playlist from the current timeline. It does further work only when the playlist differs
 * from the previous one. The playlist's SCTE tags are shifted by the window's relative start time.
 * Tags not seen before are emitted once as MetadataParsed events typed "SCTE", and the full
 * shifted list replaces the schedule's contents. seenTags lives as long as the translator, so an
 * equal tag appearing in a refreshed playlist is not emitted again. Collection runs on the main
 * scope until dispose.
 */
package com.bitmovin.player.core.metadata

import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.metadata.Metadata
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.events.SourceEventEmitterInterface
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.exoplayer.getHlsManifestForSource
import com.bitmovin.player.core.media.MutableSchedule
import com.bitmovin.player.core.media.msToUs
import com.bitmovin.player.core.util2.MetadataParser
import com.bitmovin.player.core.state.PlayerStore2
import com.bitmovin.player.core.time.WindowInformation
import com.bitmovin.player.core.time.relativeWindowStartTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import scte.ScteTag

internal class ScteMetadataTranslator(
    private val sourceId: String,
    scopeProvider: ScopeProvider,
    private val store: PlayerStore2,
    private val eventEmitter: SourceEventEmitterInterface,
    private val exoPlayer: PlayerEngine,
    private val schedule: MutableSchedule<MetadataHolder>,
) : MetadataTranslator {

    /**
     * Compared with equals, so repeated window updates carrying the same playlist are ignored.
     */
    private var lastPlaylist: HlsMediaPlaylist? = null
    /**
     * Holds shifted tags, so equality is checked against tags after the window offset has been
     * applied.
     */
    private val seenTags = HashSet<ScteTag>()
    private val scope: CoroutineScope = scopeProvider.createMainScope()

    init {
        store.sourceState.windowInformation.stateFlow.filterNotNull().onEach(::processTimeline).launchIn(scope)
    }

    override fun dispose() {
        scope.cancel()
    }

    private fun processTimeline(windowInformation: WindowInformation) {
        val hlsManifest = exoPlayer.currentTimeline?.getHlsManifestForSource(sourceId)
        val hlsPlaylist = hlsManifest?.mediaPlaylist
        if (lastPlaylist == hlsPlaylist) return
        lastPlaylist = hlsPlaylist

        // A null playlist is still recorded first, so the next non-null playlist always counts as
        // a change.
        if (hlsPlaylist == null) return

        // Converts ms to µs; for example, a window start of 2000 ms gives 2,000,000 µs, which is
        // added to each tag.
        val startTimeMicroseconds = windowInformation.relativeWindowStartTime.msToUs()
        emitScteMetadata(hlsPlaylist, startTimeMicroseconds)
    }

    private fun emitScteMetadata(hlsPlaylist: HlsMediaPlaylist, startTimeMicroseconds: Long) {
        val tagsList = hlsPlaylist.scteTags.offsetTags(startTimeMicroseconds)
        val unseenTags = tagsList.filterUnseenTags(seenTags)

        unseenTags.forEach { metadata ->
            eventEmitter.emit(SourceEvent.MetadataParsed(metadata, "SCTE"))
        }

        // Every tag is scheduled, including ones already emitted, because the schedule is rebuilt
        // from scratch.
        scheduleScteTags(tagsList)
    }

    private fun scheduleScteTags(tags: List<ScteTag>) {
        // Cleared first, so tags from a previous playlist do not remain scheduled.
        schedule.clear()
        tags.forEach { tag ->
            val metadata: Metadata = MetadataParser.convertScteTagToScteMetadata(tag)
            schedule.schedule(MetadataHolder(metadata, "SCTE"), tag.startTimeUs)
        }
    }
}
