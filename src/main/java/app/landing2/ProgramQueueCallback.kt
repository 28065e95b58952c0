/*
 * Callbacks for a shelf that queues programs for playback, shows the queue sheet for a menu
 * purpose, reports whether it is locked and hears when it is dismissed.
 */
package app.landing2

import app.auth.ContentAuthPurpose
import app.media.program.ProgramQueue
import app.ui.PlaybackListener
import ui.landing.shelf.Shelf

interface ProgramQueueCallback : PlaybackListener, Shelf.ShelfListener {
    fun addToQueue(queue: ProgramQueue?, skipEmptyChecks: Boolean)
    fun showQueueSheet(visitedMenu: ContentAuthPurpose)
    override fun isLocked(): Boolean
    fun onDismissed()
}
