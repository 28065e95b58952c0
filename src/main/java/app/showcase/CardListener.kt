/*
 * Card selection callbacks plus lock and playability queries; WatchCardAdapter calls isLocked on
 * each bind.
 */
package app.showcase

import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import ui.schedule.ShowItem

interface CardListener {
    fun onItemSelected(item: ShowItem)
    fun onChannelSelected(title: String)
    fun isLocked():Boolean
    fun isPlayable(schedule: TvSchedule):Boolean
}
