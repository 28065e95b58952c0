/*
 * View contract that joins the landing screen and events with stream lookup, video info, session
 * creation and channel-id observation. hasChanges compares two nullable string lists.
 */
package app.watch

import app.landing.CategoryItem
import app.landing2.LandingScreen
import app.landing2.LandingEvents
import app.live.auth.LiveAuthInterimItem
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import ui.landing.shelf.Shelf

interface WatchView : LandingScreen, LandingEvents {
    fun getStream(value: String): RemoteApiFlowable
    fun setListener(interimItem: LiveAuthInterimItem, callback: dr.p_2)
    fun getVideoInfo(id: String): RemoteApiSingle<BrightcoveVideoInfo>
    fun createSession(id: String, items: List<Shelf>, watchList: Boolean): CategoryItem
    fun observeChannelIds(): RemoteApiObservable<String>
    fun hasChanges(oldList: List<String>?, newList: List<String>?): Boolean
}
