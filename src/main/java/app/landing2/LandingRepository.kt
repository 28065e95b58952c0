/*
 * Handles landing-screen data. It delegates authorization, login state and provider name to
 * dtcAuth, and fetches shelf videos through landingApi's Brightcove CMS API. Both lateinit fields
 * must be assigned before any member is used, otherwise Kotlin throws
 * UninitializedPropertyAccessException. For a shelf, one request is built per tag and the results
 * are merged into a single response.
 */
package app.landing2

import app.auth.dtc.DtcAuthManager
import app.auth.AuthPurpose
import com.brideria.nesnplayer.auth.VideoAuth
import com.brideria.nesnplayer.auth.api.models.TvProvider
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideos
import config.RemoteConfigHolder
import app.live.auth.LiveAuthInterimItem
import app.landing.PlaylistSource
import app.landing.SearchSource
import app.landing.ShelfSource
import io.reactivex.Single

abstract class LandingRepository : LandingScreen {

    lateinit var landingApi: landing.LandingRepository
    lateinit var dtcAuth: DtcAuthManager
    @JvmField
    var tvProviders: List<TvProvider>? = null

    final override fun loadPrograms(
        purpose: AuthPurpose,
        consumer: (Pair<Boolean, String>, LiveAuthInterimItem) -> Unit,
        listener: VideoAuth.MvpdSelectionListener?
    ) = dtcAuth.requestPlayAuthorization(purpose, consumer, listener)

    /**
     * Reads dtcAuth on every access, with nothing cached.
     */
    final override val isLoggedIn: Boolean get() = dtcAuth.isAuthenticated()

    final override fun fetchVideos(listSource: ShelfSource): Single<BrightcoveVideos> {
        val api = landingApi
        return when (listSource) {
            is PlaylistSource -> {
                // Each tag gets its own playlist request, using the token that RemoteConfigHolder
                // gives for that tag. For example, two tags produce two Singles. Null tags produce
                // an empty request list.
                val responses = listSource.tags.orEmpty().map { playlist ->
                    val playerId = RemoteConfigHolder.tokenFor(playlist.tag)

                    api.brightcoveCmsApi.getPlaylistVideos(
                        playlist.tag,
                        playerId,
                        listSource.playlistId,
                        landing.LandingRepository.sortToParam(listSource.sortOrder),
                        listSource.limit,
                        null
                    )
                }

                landing.LandingRepository.mergeSources(ArrayList(responses))
            }

            is SearchSource -> {
                // Search shelves follow the same per-tag pattern but query by text through
                // findVideos.
                val responses = listSource.tags.orEmpty().map { playlist ->
                    val playerId = RemoteConfigHolder.tokenFor(playlist.tag)

                    api.brightcoveCmsApi.findVideos(
                        playlist.tag,
                        playerId,
                        listSource.query,
                        landing.LandingRepository.sortToParam(listSource.sortOrder),
                        listSource.limit,
                        null
                    )
                }

                landing.LandingRepository.mergeSources(ArrayList(responses))
            }

            else -> {
                Single.just(
                    BrightcoveVideos.EMPTY
                )
            }
        }
    }

    /**
     * Read from dtcAuth on every access.
     */
    final override val source: String? get() = dtcAuth.getProviderName()
}
