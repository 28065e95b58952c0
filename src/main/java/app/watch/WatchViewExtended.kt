/*
 * View contract for schedules and the watchlist: loading and empty states, a connectivity check,
 * date and message output. checkChanges takes the same lists as hasChanges but can return null.
 */
package app.watch

import app.landing.CategoryItem
import app.landing2.ProgramQueueCallback
import java.util.Date
import ui.landing.shelf.Shelf

interface WatchViewExtended : ProgramQueueCallback {
    fun getSchedules(): List<ShelfModel>
    fun isConnected(): Boolean
    fun refreshWatchlist()
    fun showEmpty()
    fun showWatchlist()
    fun checkChanges(oldList: List<String>?, newList: List<String>?): Boolean?
    fun createSessionWithFilter(id: String, items: List<Shelf>, watchList: Boolean): CategoryItem
    fun hideLoading()
    fun showLoading()
    fun setDate(parse: Date)
    fun showMessage(str: String)
}
