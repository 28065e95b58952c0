package com.brideria.nesnplayer.ui.main.scores.scoreDetails

import android.app.Application
import app.config2.AppConfig
import com.brideria.nesnplayer.services.api.nesn.ScoresApi
import com.brideria.nesnplayer.services.api.remote.RemoteApi
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.adapter.ScoreGameLeaderListAdapter
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.adapter.ScoreGameSummaryListAdapter
import com.brideria.nesnplayer.ui.main.scores.views.ScoreView
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig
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

/**
 * A finished game's details as the details screen asks them from the back-end stand-in: both
 * teams with their periods, leaders and box score sections, laid out by the leaders and box score
 * lists (a heading per team, then its rows).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScoreDetailsJobTest {

    private fun <T> api(baseUrl: String, service: Class<T>): T = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(service)

    @Before
    fun startBackend() {
        BackendServer.startForApp()
        RemoteConfig.remoteConfig = api(AppConfig().configBaseUrl, RemoteApi::class.java).getRemoteAPI().blockingGet()
    }

    @After
    fun forgetConfig() {
        RemoteConfig.remoteConfig = null
    }

    @Test
    fun gameDetailsGiveTotalsLeadersAndBoxScorePerTeam() {
        val scoresApi = api(RemoteConfig.scoresUrl!!, ScoresApi::class.java)

        val gameDetail = scoresApi.getGameDetail("Basic " + RemoteConfig.scoreAuthKey,
            RemoteConfig.scoresGameDetailPath, ScoreView.getSelectedLeagueName("nhl"), "g-102").blockingGet()

        assertEquals(3, gameDetail.home.getPeriodsTotal())
        assertEquals(2, gameDetail.away.getPeriodsTotal())
        assertEquals(listOf("skaters", "goalies"), gameDetail.home.sections.map { it.name })

        val leaders = ScoreGameLeaderListAdapter()
        leaders.setData(gameDetail)
        // home heading + its leader, away heading + its leader
        assertEquals(4, leaders.itemCount)

        val summary = ScoreGameSummaryListAdapter()
        summary.setData(gameDetail)
        assertEquals(4, summary.itemCount)
    }
}
