/*
 * Receives drag-start and page-selection events reported by both showcase holders.
 */
package app.showcase

import ui.schedule.ShowItem

interface ShowcaseListener {

    fun onScrollStarted()
    fun onItemSelected(item: ShowItem)
}
