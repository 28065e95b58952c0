package com.brideria.nesnplayer.ui.main.scores

import android.app.Application
import app.config2.AppConfig
import com.brideria.nesnplayer.services.api.nesn.ScoresApi
import com.brideria.nesnplayer.services.api.remote.RemoteApi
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
 * The scores list's two requests as ScoreInteractor makes them, to the back-end stand-in: one
 * league's games of a day, and the favourites' games across their leagues (comma lists of league
 * names and team ids).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScoresJobTest {

    private lateinit var scoresApi: ScoresApi

    @Before
    fun startBackend() {
        BackendServer.startForApp()
        val retrofit = { url: String -> Retrofit.Builder().baseUrl(url).client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build() }
        RemoteConfig.remoteConfig = retrofit(AppConfig().configBaseUrl).create(RemoteApi::class.java).getRemoteAPI().blockingGet()
        scoresApi = retrofit(RemoteConfig.scoresUrl!!).create(ScoresApi::class.java)
    }

    @After
    fun forgetConfig() {
        RemoteConfig.remoteConfig = null
    }

    @Test
    fun oneLeagueGivesTheGamesOfTheAskedDay() {
        val scores = scoresApi.getScores("Basic " + RemoteConfig.scoreAuthKey, RemoteConfig.scoresPath,
            ScoreView.getSelectedLeagueName("nhl"), 2026, 12, 12).blockingGet()

        assertEquals(listOf("g-102"), scores.games.map { it.id })
    }

    @Test
    fun favouritesGetTheGamesOfTheirTeamsInAllTheirLeagues() {
        val leagues = listOf("mlb", "nhl").joinToString(",") { ScoreView.getSelectedLeagueName(it) }

        val scores = scoresApi.getFavoriteScores("Basic " + RemoteConfig.scoreAuthKey, RemoteConfig.scoresPath,
            leagues, "sox,owls", null, null, null).blockingGet()

        assertEquals(setOf("b-201", "g-102", "g-103"), scores.games.map { it.id }.toSet())
    }
}
