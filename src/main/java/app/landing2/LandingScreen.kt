/*
 * The landing page contract: it can refresh, it is a video source, it loads programs for an auth
 * purpose with live-auth and provider-selection callbacks, and it reports source and login state.
 */
package app.landing2

import app.auth.AuthPurpose
import app.live.auth.LiveAuthInterimItem
import com.brideria.nesnplayer.auth.VideoAuth
import app.ui.Refreshable

interface LandingScreen : Refreshable, BrightcoveVideoSource {
    fun loadPrograms(purpose: AuthPurpose, liveAuthInterimListener: (Pair<Boolean, String>, LiveAuthInterimItem) -> Unit, listener: VideoAuth.MvpdSelectionListener?)
    val source: String?
    val isLoggedIn: Boolean
}
