package app.landing2

import app.auth.dtc.DtcAuthManager
import app.auth.dtc.VideoAuth
import authflow.AuthPurpose
import com.brideria.nesnplayer.auth.api.models.TvProvider
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideos
import config.RemoteConfigHolder
import app.live.auth.LiveAuthInterimItem
import source.ContentListSource
import source.LandingListSource
import source.SearchListSource

/**
 * Loads landing content and handles auth by delegating to the landing API and the DTC auth
 * manager, both set after construction.
 */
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

    final override fun isLoggedIn(): Boolean = dtcAuth.isAuthenticated()

    /**
     * Each playlist makes its own request with that playlist's player id; the answers are merged
     * into one stream.
     */
    final override fun loadVideos(listSource: LandingListSource): cp.r_2<BrightcoveVideos> {
        val api = landingApi
        return when (listSource) {
            is ContentListSource -> {
                val responses = listSource.items.map { playlist ->
                    val playerId = RemoteConfigHolder.getPlayerId(playlist.playlistId)

                    api.brightcoveCmsApi.getContentVideos(
                        playlist.playlistId,
                        playerId,
                        listSource.query,
                        landing.LandingRepository.sortToParam(listSource.sortOrder),
                        listSource.limit,
                        null
                    )
                }

                // With an empty items list, the result is a merge of no requests.
                landing.LandingRepository.mergeSources(responses)
            }

            is SearchListSource -> {
                val responses = listSource.items.map { playlist ->
                    val playerId = RemoteConfigHolder.getPlayerId(playlist.playlistId)

                    api.brightcoveCmsApi.searchVideos(
                        playlist.playlistId,
                        playerId,
                        listSource.query,
                        landing.LandingRepository.sortToParam(listSource.sortOrder),
                        listSource.limit,
                        null
                    )
                }

                landing.LandingRepository.mergeSources(responses)
            }

            else -> {
                // Any other source type gives an empty video list instead of an error.
                cp.r_2.c(
                    BrightcoveVideos.EMPTY
                )
            }
        }
    }

    final override fun getSource(): String? = dtcAuth.getProviderName()
}
