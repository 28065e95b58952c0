/*
 * Covers lifecycle calls, navigation and refresh requests, and the player flow. In that flow,
 * setupPlayer hands the presenter a player with an auth token, and resolveSource takes a title
 * with an optional schedule entry or stream model and returns a ResolvedSource. playSource and
 * startPlayback then play it.
 */
package com.brideria.nesnplayer.ui.main

import app.media.player.ResolvedSource
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.source.SourceConfig
import com.brideria.nesnplayer.services.api.nesn.model.NESNStreamModel
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule

/**
 * What MainActivity asks of its presenter: the start and release of the screen, the tab on screen,
 * the remote config and schedule refreshes, and the player the main screen keeps for casting.
 * MainPresenter implements it (MainPresenter2 is the same presenter under its newer name).
 */
interface MainPresenterContract {

    fun initialize()

    fun initToolbar()

    /**
     * The bottom navigation id of the tab below the one on screen, or null when there is none.
     */
    fun getSavedNavigationId(): Int?

    fun onNavigationSelected(navigationId: Int)

    fun openAccountTab()

    fun loadRemoteConfig()

    fun refreshSchedule()

    fun onReturnFromBackground()

    fun onResumed()

    fun refresh()

    fun setupPlayer(player: Player?, autoPlay: Boolean, authToken: String)

    fun authenticate(authToken: String)

    /**
     * Both the schedule entry and the stream model may be null, and callers must handle a null
     * result.
     */
    fun resolveSource(title: String, tvSchedule: TvSchedule?, nesnStreamModel: NESNStreamModel?): ResolvedSource?

    fun playSource(sourceConfig: SourceConfig)

    fun startPlayback()

    fun prepareLive()

    fun resetPlayback()

    fun enableBackHandler(backHandler: MainNavigator.BackHandler)

    fun disableBackHandler()

    fun onActivityFinished()

    fun release()
}

/**
 * The newer name of MainActivity's presenter (ui.main.routing and the landing/schedule presenters
 * name it so).
 */
typealias MainPresenter2 = MainPresenter
