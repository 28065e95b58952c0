/*
 * Declares what the main screen's presenter offers. This covers schedule lists and date-based
 * schedule queries, authentication and authorization against an Mvpd, and concurrency heartbeat
 * and stop calls keyed by a session string. It also builds player configuration and resolved
 * playback sources for streams. Schedule and token values are plain properties read directly. The
 * date queries, remoteApi and the concurrency calls return cp.r_2 values instead. Because it
 * extends Refreshable, every implementer also takes part in that refresh contract.
 */
package ui.main.routing

import app.live.auth.LiveAuthInterimItem
import app.media.player.ResolvedSource
import app.playback.PlaybackMetadata
import app.ui.Refreshable
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.services.api.nesn.model.ConcurrencyHeartbeat
import com.brideria.nesnplayer.services.api.nesn.model.ConcurrencyStop
import com.brideria.nesnplayer.services.api.nesn.model.NESNStreamModel
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import com.brideria.nesnplayer.services.api.remote.model.RemoteAPI
import java.util.Date

interface MainPresenter : Refreshable {
    val schedules: List<TvSchedule>

    val remoteApi: cp.r_2<RemoteAPI>

    /**
     * The heartbeat and the stop both take a session string, so a caller has to keep the session
     * it used for the heartbeat.
     */
    fun sendConcurrencyHeartbeat(session: String): cp.r_2<ConcurrencyHeartbeat>

    /**
     * The result is delivered to the consumer, as a Boolean and String pair plus a
     * LiveAuthInterimItem, rather than returned.
     */
    fun checkAuthentication(consumer: (Pair<Boolean, String>, LiveAuthInterimItem) -> Unit)

    val mvpd: Mvpd

    val authToken: String

    val liveSchedules: List<TvSchedule>

    fun refreshAccess()

    fun logOut()

    fun getSchedulesForDate(date: Date): cp.r_2<List<TvSchedule>>

    val primarySchedules: List<TvSchedule>

    val selectedMvpd: Mvpd

    val isAuthenticated: Boolean

    val channelSchedules: List<TvSchedule>

    fun findSchedule(name: String): TvSchedule

    /**
     * The outcome arrives through exactly one of the two callbacks; the failure callback carries a
     * Boolean flag.
     */
    fun requestAuthorization(onSuccess: () -> Unit, onFailure: (Boolean) -> Unit)

    val accessToken: String

    val authorizedResource: String

    fun resolveChannelName(channel: String): String

    val isStreamAllowed: Boolean

    fun getSchedulesForWeek(date: Date): cp.r_2<List<TvSchedule>>

    fun getSchedulesForDay(date: Date): cp.r_2<List<TvSchedule>>

    fun refreshSession()

    fun sendConcurrencyStop(session: String): cp.r_2<ConcurrencyStop>

    fun createPlayerConfig(streamPoster: String): np.d_2

    fun loadStream(stream: NESNStreamModel, playbackMetadata: PlaybackMetadata): ResolvedSource

    fun hasActiveSubscription(): Boolean

    /**
     * isLive is nullable, so callers may pass no live flag at all. The return type matches
     * loadStream's ResolvedSource.
     */
    fun startPlayback(
        channelName: String,
        scheduleItem: TvSchedule,
        streamUrl: NESNStreamModel,
        isLive: Boolean?,
        playbackMetadata: PlaybackMetadata
    ): ResolvedSource

    fun getSchedulesForMonth(date: Date): cp.r_2<List<TvSchedule>>

    fun checkSession()

    fun getSchedulesForRange(date: Date): cp.r_2<List<TvSchedule>>

    fun createSession(): ResolvedSource

    val authStatus: cp.l_2<String>

    val allSchedules: List<TvSchedule>

    val userId: String
}
