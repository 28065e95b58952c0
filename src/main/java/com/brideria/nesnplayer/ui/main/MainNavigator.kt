/*
 * Gives pages a single back-handler slot on the main screen. A page installs its handler, and
 * swapBackHandler returns the one it replaced so that it can be put back. MainPageView passes null
 * to empty the slot when a page's back arrow goes. The player, stream model, schedule and image
 * values are read-only properties that pages read from the main screen.
 */
package com.brideria.nesnplayer.ui.main

import android.content.Intent
import app.live.auth.LiveAuthInterimItem
import app.media.player.ResolvedSource
import app.ui.LoadingView
import com.bitmovin.player.api.Player
import com.brideria.nesnplayer.services.api.nesn.model.NESNStreamModel
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores

/**
 * The main screen as its tabs and presenters see it: toolbar and bottom navigation, the back
 * handler a page installs, and the player that the main screen hosts for casting. MainActivity
 * implements it.
 */
interface MainNavigator : LoadingView {

    /**
     * A page that takes over the back button while it shows a nested view.
     */
    interface BackHandler {
        fun handleBack()
    }

    /**
     * Nullable, so callers must handle the main screen having no player.
     */
    val player: Player?

    val tvSchedule_: TvSchedule?

    val imageUrl_: String

    val nesnStreamModel_: NESNStreamModel?

    fun isOnDemandContent(): Boolean

    fun setupBottomNavigation()

    fun setBackHandler(backHandler: BackHandler)

    /**
     * Installs backHandler and returns the one it replaces, so the caller can put it back.
     */
    fun swapBackHandler(backHandler: BackHandler?): BackHandler?

    fun launchIntent(intent: Intent?)

    fun onLiveAuthReceived(liveAuthInterimItem: LiveAuthInterimItem)

    fun refreshContent()

    fun setRightImageResource(resId: Int)

    fun setTitleText(text: String)

    fun showTeam(team: TeamScores.Team?)

    fun applyToolbarAlpha(alpha: Float)

    fun applyViewType(viewType: MainActivity.ViewType)

    /**
     * Carries the source that failed (which may be null) together with an error code, a message
     * and a cause code.
     */
    fun onPlayerError(resolvedSource: ResolvedSource?, errorCode: Int, message: String, cause: Int)

    fun getScreenTitle(): String

    fun startBackgroundTask(dashSource: String, value: Boolean)

    fun requestLocationPermissions()

    fun loadSource()
}
