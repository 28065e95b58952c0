package app.landing2

import app.landing.ShelfVideoQuery
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideos
import cp.r_2

/**
 * One-method source of videos for a shelf query, so a lambda can implement it.
 */
fun interface BrightcoveVideoSource {
    fun fetchVideos(query: ShelfVideoQuery): r_2<BrightcoveVideos>
}
