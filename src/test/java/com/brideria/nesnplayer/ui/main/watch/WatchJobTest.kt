package com.brideria.nesnplayer.ui.main.watch

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.config2.AppConfig
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.providers.SchedulerProvider
import com.elrifen.ElriFenClientFactory
import com.brideria.nesnplayer.services.api.error.Error
import com.brideria.nesnplayer.services.api.nesn.IrisTvApi
import com.brideria.nesnplayer.services.api.nesn.TvScheduleApi
import com.brideria.nesnplayer.services.api.nesn.VODApi
import com.brideria.nesnplayer.services.api.nesn.VideoApi
import com.brideria.nesnplayer.services.api.remote.RemoteApi
import com.brideria.nesnplayer.services.database.repository.UserModelRepo
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.MainInteractor
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig
import com.brideria.nesnplayer.utilities.storage.PreferencesProvider
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import server.BackendServer
import java.lang.reflect.Proxy

/**
 * The watch tab's on-demand shelves as WatchPresenter loads them: the landing's rows from the
 * back-end stand-in, IRIS.TV rows filled with the videos that the list or the recommendation names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WatchJobTest {

    private val updated = ArrayList<Int>()
    private var screens = 0
    private lateinit var presenter: WatchPresenter

    private val view = object : WatchContract.View {
        override fun initUpperView() {}
        override fun initBottomView() {}
        override fun showWatchScreen() { screens++ }
        override fun showAuthenticatedMVPD(mvpd: Mvpd?) {}
        override fun updateLockIcon(isAuthenticated: Boolean) {}
        override fun showCurrentSchedule(position: Int) {}
        override fun updatePlaylists() {}
        override fun updatePlaylist(playlistIndex: Int, itemPosition: Int, isClicked: Boolean?) { synchronized(updated) { updated.add(playlistIndex) } }
        override fun showProgressDialog() {}
        override fun dismissProgressDialog() {}
        override fun showError(error: Error) {}
    }

    @Before
    fun startBackend() {
        BackendServer.startForApp()
        val retrofit = { url: String -> Retrofit.Builder().baseUrl(url).client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build() }
        RemoteConfig.remoteConfig = retrofit(AppConfig().configBaseUrl).create(RemoteApi::class.java).getRemoteAPI().blockingGet()
        val app = RuntimeEnvironment.getApplication()
        val now = object : SchedulerProvider {
            override fun ui() = Schedulers.trampoline()
            override fun computation() = Schedulers.trampoline()
            override fun io() = Schedulers.trampoline()
        }
        presenter = WatchPresenter().also {
            it.interactor = WatchInteractor().apply {
                vodApi = retrofit(RemoteConfig.watchCachePurgeUrl!!).create(VODApi::class.java)
                videoApi = retrofit(RemoteConfig.brightCoveSearchUrl!!).create(VideoApi::class.java)
                tvSchedule = retrofit(RemoteConfig.tvScheduleUrl!!).create(TvScheduleApi::class.java)
            }
            it.mainInteractor = MainInteractor().apply { irisTvContent = retrofit(RemoteConfig.irisTvUrl!!).create(IrisTvApi::class.java) }
            // The profile (ElriFen) is the application's; the page's host activity is only named.
            ElriFenClientFactory.getInstance(app)
            it.mainActivity = MainActivity()
            val preferences = PreferencesProvider(app)
            it.userModelRepo = UserModelRepo(dao(), dao(), dao(), dao(), dao(), dao(), dao(), preferences)
            it.preferencesProvider = preferences
            it.schedulerProvider = now
            it.view = view
        }
    }

    @After
    fun forget() {
        RemoteConfig.remoteConfig = null
    }

    /** A table of the user's videos that holds nothing (continue watching, watchlist). */
    private inline fun <reified T> dao(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        if (method.returnType == Flowable::class.java) Flowable.just(emptyList<Any>()) else null
    } as T

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(50)
    }

    @Test
    fun landingRowsAreFilledWithTheirListsVideosAndAnEmptyListLeavesItsRowEmpty() {
        // as the page's onViewCreated and onResume call them
        presenter.onInitializeRequested()
        presenter.onVodDataRequested()
        presenter.onRefreshElriFenListBuffer()
        waitFor { screens > 0 && synchronized(updated) { updated.containsAll(listOf(2, 4)) } }

        val rows = presenter.vodContentResultList
        assertEquals(listOf("Continue Watching", "My Watchlist", "Popular", "New", "Full Games"), rows.map { it.name })
        assertEquals(listOf("Goal of the week", "Spring training preview"), rows[2].videosInfo.map { it.name })
        assertEquals(emptyList<String>(), rows[3].videosInfo.map { it.name })
        assertEquals(listOf("Hawks at Kings: full game", "Goal of the week"), rows[4].videosInfo.map { it.name })
        assertEquals("local-experience", rows[4].experience)
    }
}
