/*
 * Presenter side of the player screen: on top of the refresh, player control, audio focus and TV
 * schedule roles it inherits, it covers access checks, VOD and entitlement lookups, concurrency
 * calls and queries on auth state.
 */
package app.media.player

import app.playback2.AudioFocusController
import app.live.auth.LiveAuthInterimItem
import app.ui.Refreshable
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.services.api.nesn.model.ConcurrencyHeartbeat
import com.brideria.nesnplayer.services.api.nesn.model.ConcurrencyStop
import com.brideria.nesnplayer.services.api.nesn.model.NESNStreamModel
import com.brideria.nesnplayer.services.api.nesn.model.VODVideoResponse
import app.schedule.TvScheduleService
import io.reactivex.Single

interface PlayerPresenterContract : Refreshable, PlayerController, AudioFocusController, TvScheduleService {

    fun trackEvent(s: String)

    /**
     * Takes two callbacks: one for a viewer who is already authenticated, the other receiving the
     * Boolean outcome of the check.
     */
    fun requestAccessCheck(onAlreadyAuthenticated: () -> Unit, onResult: (Boolean) -> Unit)

    fun checkAuthorization(onComplete: (Pair<Boolean, String>, LiveAuthInterimItem) -> Unit)

    fun getChannelName(): String?

    fun fetchVodVideo(accountId: String, videoId: String): Single<VODVideoResponse>

    /**
     * Concurrency stop and heartbeat calls are keyed by the playback token.
     */
    fun sendConcurrencyStop(token: String): Single<ConcurrencyStop>

    fun sendConcurrencyHeartbeat(token: String): Single<ConcurrencyHeartbeat>

    /**
     * entitlementUrl is nullable, so implementations must handle a missing URL.
     */
    fun fetchEntitlement(accountId: String, videoId: String, entitlementUrl: String?): Single<NESNStreamModel>

    fun isLiveStream(): Boolean

    fun isAuthenticated(): Boolean

    /**
     * Nullable, so callers must handle a missing Mvpd.
     */
    fun getMvpd(): Mvpd?

    fun getPlayerToken(): String?

    fun setDownloadListener(listener: AudioFocusController.PlaybackListener)
}
