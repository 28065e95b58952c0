/*
 * Serves schedule data and authorization for the schedule screen by delegating to two
 * collaborators. Each channel fetch is forwarded to tvScheduleProvider, which must be assigned
 * before the first fetch. Authorization, entitlement, provider name and authentication state all
 * come from dtcAuth. isAiringNow works out a program's end from its start and length, then checks
 * whether now falls in that range. release tears down the three holders and clears the auth
 * session.
 */
package app.schedule2

import api.RemoteApiSingle
import api.wordpress.WordPressApi
import app.auth.AuthPurpose
import app.auth.dtc.DtcAuthManager
import app.auth.dtc.VideoAuth
import app.live.auth.LiveAuthInterimItem
import app.schedule.TvScheduleCache
import app.schedule.TvScheduleProvider
import com.brideria.nesnplayer.auth.api.models.TvProvider
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import java.util.Date
import util.DateUtil

class ScheduleInteractor(val dtcAuth: DtcAuthManager) : ScheduleDataSource {
    private lateinit var authSession: WordPressApi
    private var tvProviders: List<TvProvider>? = null
    private var scheduleDisposable: ep.b_2? = ep.b_2()
    private var accountDisposable: ep.b_2? = ep.b_2()
    private var providerDisposable: ep.b_2? = ep.b_2()
    /**
     * This is a lateinit property, so any fetch before it is assigned throws.
     */
    lateinit var tvScheduleProvider: TvScheduleProvider
    private var tvScheduleCache: TvScheduleCache? = null


    /**
     * Joins date and time with one space to form the start. A null length is passed as an empty
     * string, and the end time and range check follow whatever formats DateUtil expects.
     */
    override fun isAiringNow(tvSchedule: TvSchedule): Boolean {
        val start = "${tvSchedule.startDate} ${tvSchedule.startTime}"
        val length = tvSchedule.length
        val end = DateUtil.addDurationToDate(start, length ?: "")
        return DateUtil.isNowInRangeUs(start, end)
    }
    override fun fetchFourthSchedules(date: Date): RemoteApiSingle<List<TvSchedule>> {
        return tvScheduleProvider.fetchFourthSchedules(date)
    }
    override fun fetchFifthSchedules(date: Date): RemoteApiSingle<List<TvSchedule>> {
        return tvScheduleProvider.fetchFifthSchedules(date)
    }

    override fun fetchMainSchedules(date: Date): RemoteApiSingle<List<TvSchedule>> {
        return tvScheduleProvider.fetchMainSchedules(date)
    }
    override fun fetchPlusSchedules(date: Date): RemoteApiSingle<List<TvSchedule>> {
        return tvScheduleProvider.fetchPlusSchedules(date)
    }




    override fun requestAuthorization(
        name: AuthPurpose,
        consumer: ((Pair<Boolean, String>, LiveAuthInterimItem) -> Unit)?,
        mvpdSelectionListener: VideoAuth.MvpdSelectionListener?
    ) {
        dtcAuth.requestPlayAuthorization(name, consumer, mvpdSelectionListener)
    }

    /**
     * Entitlement is always checked with the EXPLICIT purpose, whatever purpose started the
     * request.
     */
    override fun checkEntitlement(
        item: LiveAuthInterimItem,
        consumer: (Pair<Boolean, String>, LiveAuthInterimItem) -> Unit
    ) {
        dtcAuth.checkEntitlement(item, AuthPurpose.EXPLICIT, consumer)
    }

    override fun getProviderName(): String {
        return dtcAuth.providerName
    }

    override fun isAuthenticated(): Boolean {
        return dtcAuth.isAuthenticated
    }



    /**
     * Calls d() on each holder and then nulls it, so a repeated release skips the holders but
     * still clears the auth session again.
     */
    override fun release() {
        scheduleDisposable?.d()
        scheduleDisposable = null
        accountDisposable?.d()
        accountDisposable = null
        providerDisposable?.d()
        providerDisposable = null
        dtcAuth.clearSession()
    }
}
