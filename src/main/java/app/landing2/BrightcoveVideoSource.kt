/*
 * Fetches the videos for a shelf source as one RxJava Single result.
 */
package app.landing2

import app.landing.ShelfSource
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideos
import io.reactivex.Single

fun interface BrightcoveVideoSource {
    fun fetchVideos(query: ShelfSource): Single<BrightcoveVideos>
}
