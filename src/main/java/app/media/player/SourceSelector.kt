/*
 * Picks the stream URL the player loads from a stream model by stepping through its source lists
 * with an index. loadStream turns the entry at index into a ResolvedSource and caches it in
 * current, which currentStream returns. canPlay and stop move the index forward, release resets it
 * to 0, and loadSchedule may force it before loading. Index changes only take effect on the next
 * loadStream call.
 */
package app.media.player

import app.playback.PlaybackMetadata
import app.source.SourceQualityCheck
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.brideria.nesnplayer.services.api.nesn.model.NESNStreamModel
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule

class SourceSelector : PlayerController {
    /**
     * Position in the source lists. It is not range-checked, because every lookup uses getOrNull.
     */
    var index = 0
    var current: ResolvedSource? = null

    // Moves to the next source; when none can be built, the previous state is restored and true is returned.
    override fun canPlay(model: NESNStreamModel?, metadata: PlaybackMetadata): Boolean {
        index++
        val snapshot = current
        val stream = loadStream(model, metadata)
        val noSource = stream == null
        // On failure, the index step is undone and current is restored, because loadStream has
        // already overwritten current with null.
        if (noSource) {
            current = snapshot
            index--
        }
        return noSource
    }

    override fun release() {
        index = 0
    }

    override fun loadStream(model: NESNStreamModel?, metadata: PlaybackMetadata): ResolvedSource? {
        val castSources = model?.castSources
        val primarySources = model?.sources

        // With CDVR active, the archive sources replace the primary list unless the archive is
        // empty. For example, CDVR on with an empty archive falls back to sources, while a null
        // archive stays null.
        val masterArchive = if (!metadata.isCDVRActive) primarySources else {
            val archived = model?.masterArchiveSources
            if (archived != null && archived.isEmpty()) primarySources else archived
        }

        // This is a reference comparison. It is false whenever masterArchive is the sources list
        // itself, which covers every non-CDVR case, and true for a null archive when sources is
        // non-null.
        val isPrimary = masterArchive !== primarySources
        val isLive = castSources == null && isPrimary
        val primaryCdv = masterArchive?.getOrNull(index)?.streamURL
        val qualityResult = SourceQualityCheck(
            primaryCdv,
            isPrimary,
            metadata,
        )

        // The cast URL uses the same index but falls back to the first cast source when the index
        // runs past the end of the cast list.
        val castSource = castSources?.getOrNull(index) ?: castSources?.firstOrNull()
        val castUrl = castSource?.streamURL

        // A null or empty URL from the quality check yields no ResolvedSource, so current is
        // cleared to null.
        val resolved = qualityResult.url?.let {
            if (!it.isNullOrEmpty()) {
                ResolvedSource(
                    sourceConfig = SourceConfig(it, SourceType.Hls),
                    primary = qualityResult.isPrimary,
                    sources = masterArchive?.mapNotNull { s -> s.streamURL } ?: emptyList(),
                    castSource = castUrl,
                    isLiveStream = isPrimary,
                    isCdvSource = isLive,
                    isDai = qualityResult.isDai,
                )
            } else {
                null
            }
        }
        current = resolved
        return resolved
    }

    override fun loadSchedule(
        event: String?,
        schedule: TvSchedule?,
        model: NESNStreamModel?,
        isCDVMatch: Boolean?,
        metadata: PlaybackMetadata,
    ): ResolvedSource? {
        val totalSources = model?.sources?.size
        // Caps the forced index at 1. Null sources give 1, three sources give min(2,1)=1, one
        // source gives 0 and an empty list gives -1.
        val maxIndex = if (totalSources == null) 1 else minOf(totalSources - 1, 1)

        // For the two named channels, the index is left alone. For any other channel, it jumps to
        // maxIndex unless the schedule is 4K and isCDVMatch is true or null.
        when (event) {
            "NESN", "NESN+" -> {
                // These channels keep the current index.
            }
            else -> {
                val is4k = schedule?.is4K == true
                if (!is4k) {
                    index = maxIndex
                } else {
                    val match = isCDVMatch != false
                    if (!match) {
                        index = maxIndex
                    }
                }
            }
        }
        return loadStream(model, metadata)
    }

    /**
     * Moves to the next source without loading it. The next loadStream call picks it up.
     */
    override fun stop() {
        index++
    }

    override fun currentStream(): ResolvedSource? = current
}
