package com.brideria.nesnplayer.ui.main

import android.app.Application
import com.brideria.nesnplayer.providers.SchedulerProvider
import com.brideria.nesnplayer.services.api.nesn.model.IrisRecommendationsApiResponse
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import com.brideria.nesnplayer.services.api.nesn.model.VODItem
import com.brideria.nesnplayer.services.api.remote.model.RemoteAPI
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

/**
 * The main screen's presenter: the two schedule lists that its pages read, and the tab that back
 * returns to.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainPresenterTest {

    private class Interactor(val plus: List<TvSchedule>, val basic: List<TvSchedule>) : MainContract.Interactor {
        override fun getTvSchudulePlush(date: Date): Single<List<TvSchedule>> = Single.just(plus)
        override fun getTvSchuduleBasic(date: Date): Single<List<TvSchedule>> = Single.just(basic)
        override fun getIrisTvContent(categoryId: String, userId: String): Single<VODItem> = Single.never()
        override fun getIrisRecommendation(category: String, userId: String): Single<IrisRecommendationsApiResponse> = Single.never()
        override fun getRemoteConfig(): Single<RemoteAPI> = Single.never()
        override fun cleanUp() {}
    }

    private object Immediate : SchedulerProvider {
        override fun ui(): Scheduler = Schedulers.trampoline()
        override fun computation(): Scheduler = Schedulers.trampoline()
        override fun io(): Scheduler = Schedulers.trampoline()
    }

    @Test
    fun scheduleRequestsReplaceTheListsThePagesRead() {
        val presenter = MainPresenter()
        presenter.interactor = Interactor(
            listOf(TvSchedule(programName = "a"), TvSchedule(programName = "b")),
            listOf(TvSchedule(programName = "c"))
        )
        presenter.schedulerProvider = Immediate

        presenter.onTvScheduleRequested(Date())
        presenter.refreshSchedule()

        assertEquals(listOf("a", "b"), presenter.getSchedulePlusList().map { it.programName })
        assertEquals(listOf("c"), presenter.getScheduleBasicList().map { it.programName })
    }

    @Test
    fun backReturnsToTheTabOpenedBeforeTheOneOnScreen() {
        val presenter = MainPresenter()
        presenter.onNavigationSelected(1)
        assertNull(presenter.getSavedNavigationId())

        presenter.onNavigationSelected(2)
        presenter.onNavigationSelected(3)
        presenter.onNavigationSelected(2)

        assertEquals(3, presenter.getSavedNavigationId())
    }
}
