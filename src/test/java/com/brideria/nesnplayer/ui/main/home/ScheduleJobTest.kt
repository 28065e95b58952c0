package com.brideria.nesnplayer.ui.main.home

import android.app.Application
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.providers.SchedulerProvider
import com.brideria.nesnplayer.services.api.error.Error
import com.brideria.nesnplayer.services.api.nesn.TvScheduleApi
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import com.brideria.nesnplayer.services.api.wordpress.model.Post
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.BackendClients
import java.util.Calendar
import java.util.TimeZone

/**
 * The schedule tab's job as SchedulePresenter and ScheduleInteractor do it: one channel's TV
 * schedule from the back-end stand-in, narrowed to the asked day, listed in the tab's view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScheduleJobTest {

    private val shown = ArrayList<String>()
    private var resets = 0
    private val errors = ArrayList<Error>()
    private lateinit var presenter: SchedulePresenter
    private val defaultZone = TimeZone.getDefault()

    private val view = object : ScheduleContract.View {
        override fun initBottomView() { resets++; shown.clear() }
        override fun showPost(post: Post, isFavorite: Boolean) {}
        override fun initTopView() {}
        override fun showCurrentSchedule(position: Int) {}
        override fun showAuthenticatedMVPD(mvpd: Mvpd?) {}
        override fun showTvSchedule(tvSchedule: TvSchedule) { shown.add(tvSchedule.programName.toString()) }
        override fun showProgressDialog() {}
        override fun dismissProgressDialog() {}
        override fun showError(error: Error) { errors.add(error) }
    }

    @Before
    fun startBackend() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        BackendClients.startWithConfig()
        val now = object : SchedulerProvider {
            override fun ui() = Schedulers.trampoline()
            override fun computation() = Schedulers.trampoline()
            override fun io() = Schedulers.trampoline()
        }
        presenter = SchedulePresenter().also {
            it.interactor = ScheduleInteractor().apply {
                tvSchedule = BackendClients.api(RemoteConfig.tvScheduleUrl!!, TvScheduleApi::class.java)
            }
            it.view = view
            it.schedulerProvider = now
        }
    }

    @After
    fun forgetConfig() {
        RemoteConfig.remoteConfig = null
        TimeZone.setDefault(defaultZone)
    }

    private fun day(dayOfMonth: Int) = Calendar.getInstance().apply { clear(); set(2026, Calendar.DECEMBER, dayOfMonth, 9, 0) }.time

    @Test
    fun basicScheduleListsTheProgramsOfTheAskedDayOnly() {
        presenter.onTvScheduleRequested(false, day(14))

        assertEquals(listOf("Morning Highlights", "Hawks at Kings"), shown)
        assertEquals(emptyList<Error>(), errors)
    }

    @Test
    fun plusScheduleIsTheOtherChannelAndIsKeptForTheNextDay() {
        presenter.onTvScheduleRequested(true, day(14))
        assertEquals(listOf("Classic Games"), shown)

        presenter.onTvScheduleRequested(day(15))

        assertEquals(emptyList<String>(), shown)
        assertEquals(2, resets)
    }
}
