/*
 * Implements PlayerPresenterContract by delegating event tracking, TV schedules, audio focus and
 * player control to the injected objects. Authorization calls go to DtcAuthManager. VOD, stream
 * and concurrency requests go to three API clients that must be assigned after construction.
 * Stream fetching zips a main request with an optional cast request, which StreamModelMapper
 * combines into one model. Token, channel and subscription answers come from DtcAuthManager's
 * static state.
 */
package app.media.player

import app.network.ConcurrencyApi
import app.network.NesnStreamApi
import app.network.VideoApi
import app.auth.dtc.EventTracker
import app.auth.dtc.DtcAuthManager
import app.playback2.AudioFocusController
import app.schedule.TvScheduleService
import app.live.auth.LiveAuthInterimItem
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.services.api.nesn.model.ConcurrencyHeartbeat
import com.brideria.nesnplayer.services.api.nesn.model.ConcurrencyStop
import com.brideria.nesnplayer.services.api.nesn.model.NESNStreamModel
import com.brideria.nesnplayer.services.api.nesn.model.VODVideoResponse
import config.RemoteConfigHolder
import io.reactivex.Single
import java.util.Optional

class PlaybackFacade(
    private val adjustTracking: EventTracker,
    private val dtcAuth: DtcAuthManager,
    private val audioFocusInterface: AudioFocusController,
    private val tvScheduleProvider: TvScheduleService,
    private val bitmovinPlayerSetup: PlayerController
) : PlayerPresenterContract,
    EventTracker by adjustTracking,
    TvScheduleService by tvScheduleProvider,
    AudioFocusController by audioFocusInterface,
    PlayerController by bitmovinPlayerSetup
{
    // These lateinit clients must be set before the matching fetch or concurrency call, or Kotlin
    // throws UninitializedPropertyAccessException.
    lateinit var videoApi: VideoApi
    lateinit var conCurrencyApi: ConcurrencyApi
    lateinit var nesnStreamApi: NesnStreamApi

    override fun requestAccessCheck(onLoading: () -> Unit, onResult: (Boolean) -> Unit): Unit =
        dtcAuth.refreshGuestCredentials(onLoading, onResult)

    override fun checkAuthorization(onAuthorized: (Pair<Boolean, String>, LiveAuthInterimItem) -> Unit): Unit =
        dtcAuth.refreshAuthorization(onAuthorized)

    override fun fetchVodVideo(accountId: String, videoId: String): Single<VODVideoResponse> =
        videoApi.getVideo(accountId, videoId, RemoteConfigHolder.tokenFor(accountId))

    override fun fetchEntitlement(
        accountId: String,
        videoId: String,
        entitlementUrl: String?
    ): Single<NESNStreamModel> {
        // The cast request is built only for a non-blank entitlementUrl. A null or blank one
        // becomes Single.just(Optional.empty()), so the resulting model has null cast sources. The
        // zip fails if either request fails.
        val streamObservable = NesnStreamApi.StreamRequests.fetchStream(nesnStreamApi, videoId, accountId)

        val castStreamObservable = entitlementUrl?.takeUnless { it.isBlank() }?.let { url ->
            NesnStreamApi.StreamRequests.fetchStream(nesnStreamApi, url, accountId).map(OptionalStreamMapper::invoke)
        } ?: Single.just(Optional.empty())

        return Single.zip(streamObservable, castStreamObservable, StreamModelMapper::invoke)
    }

    // The token is passed first here but last in stopConcurrency, matching each call's parameter
    // order.
    override fun sendConcurrencyHeartbeat(token: String): Single<ConcurrencyHeartbeat> =
        conCurrencyApi.sendHeartbeat(token, "concurrent", "heartbeat")

    override fun sendConcurrencyStop(token: String): Single<ConcurrencyStop> =
        conCurrencyApi.stopConcurrency("concurrent", "stop", token)

    // Travel rights take precedence, giving "dtc". Otherwise an authenticated user gets "mvpd",
    // and anyone else gets null.
    override fun getPlayerToken(): String? = when {
        DtcAuthManager.isTravelRightsActive() -> "dtc"
        dtcAuth.isAuthenticated() -> "mvpd"
        else -> null
    }

    // Returns the subscription type only while travel rights are active. A missing subscription or
    // an inactive state gives "none".
    override fun getChannelName() =
        if (DtcAuthManager.isTravelRightsActive()) {
            DtcAuthManager.subscriptionResponse?.subscription?.subscriptionType ?: "none"
        } else {
            "none"
        }

    // Both checks treat a missing subscription response or a null flag as false.
    override fun isLiveStream(): Boolean =
        DtcAuthManager.subscriptionResponse?.isTravelRightRestricted == true

    override fun isAuthenticated(): Boolean =
        DtcAuthManager.subscriptionResponse?.isTokenAboutToExpire == true

    override fun getMvpd(): Mvpd? = dtcAuth.videoAuth.currentMvpd()

    override fun release() = bitmovinPlayerSetup.release()

    // Calls onDestroy before releasing the player.
    override fun refresh() {
        onDestroy()
        release()
    }

    override fun setVideoListener(videoListener: AudioFocusController.PlaybackListener) =
        audioFocusInterface.setVideoListener(videoListener)

    // Registers through setVideoListener, so a download listener is handled exactly like a video
    // listener.
    override fun setDownloadListener(audioFocusVideoListener: AudioFocusController.PlaybackListener) =
        setVideoListener(audioFocusVideoListener)
}
