package app.media.player

import android.media.AudioManager
import androidx.fragment.app.t_2
import app.entitlement.EntitlementResult
import app.playback2.AudioFocusController
import app.playback.PlaybackMetadata
import app.live.auth.LiveAuthInterimItem
import app.ui.Refreshable
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.services.api.nesn.model.ConcurrencyHeartbeat
import com.brideria.nesnplayer.services.api.nesn.model.ConcurrencyStop
import com.brideria.nesnplayer.services.api.nesn.model.NESNStreamModel
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import com.brideria.nesnplayer.services.api.nesn.model.VODVideoResponse
import cp.r_2

interface PlayerPresenterContract : Refreshable {

    /**
     * Resolves a stream together with its metadata into a source the player can play.
     */
    fun loadStream(uri: NESNStreamModel, model: PlaybackMetadata): ResolvedSource

    /**
     * isReloading is nullable, so callers may leave the reload state unspecified.
     */
    fun loadSchedule(id: String, schedule: TvSchedule, stream: NESNStreamModel, isReloading: Boolean?, model: PlaybackMetadata): ResolvedSource

    fun canPlay(stream: NESNStreamModel, model: PlaybackMetadata): Boolean

    fun release()

    fun requestFocus()

    fun configure(activity: t_2, listener: AudioManager.OnAudioFocusChangeListener)

    fun stop()

    fun getByName(name: String): TvSchedule

    /**
     * Returns null when no schedule entry matches the time and id.
     */
    fun getSchedule(time: Long, id: String): TvSchedule?

    fun currentStream(): ResolvedSource?

    fun trackEvent(s: String)

    /**
     * onAlreadyAuthenticated is the short path; onResult reports the outcome of a real check.
     */
    fun requestAccessCheck(onAlreadyAuthenticated: () -> Unit, onResult: (Boolean) -> Unit)

    /**
     * The pair carries a success flag and a message, together with the item to show.
     */
    fun checkAuthorization(onComplete: (Pair<Boolean, String>, LiveAuthInterimItem) -> Unit)

    fun getChannelName(): String?

    fun fetchVodVideo(videoId: String, campaignId: String): r_2<VODVideoResponse>

    /**
     * Concurrency stop and heartbeat calls are keyed by video id.
     */
    fun sendConcurrencyStop(videoId: String): r_2<ConcurrencyStop>

    fun sendConcurrencyHeartbeat(videoId: String): r_2<ConcurrencyHeartbeat>

    fun fetchEntitlement(campaignId: String, url: String, type: String): EntitlementResult

    fun isLiveStream(): Boolean

    fun abandonFocus()

    fun isAuthenticated(): Boolean

    fun getMvpd(): Mvpd

    fun getPlayerToken(): String?

    fun setDownloadListener(listener: AudioFocusController.PlaybackListener)

    /**
     * The title may depend on the formatted current time, for example with live schedules.
     */
    fun getTitle(currentFormattedTime: String): String?
}
